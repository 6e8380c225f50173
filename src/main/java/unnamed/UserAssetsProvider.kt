/*
 * Supplies a UserAssetsViewModel obtained from a ViewModelProvider scoped to the App instance,
 * using the Android view-model factory. Each provider caches its own model lazily. The companion's
 * synchronized lazy builds one provider on first access and returns its model every time after
 * that.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.torrolix.crazyworklife.app.App
import com.torrolix.crazyworklife.ui.commom.viewmodel.UserAssetsViewModel

/**
 * @description: UserAssetsViewModel的提供者
 */
class UserAssetsProvider {

    private val viewModel: Lazy<UserAssetsViewModel> = lazy {
        ViewModelProvider(
            App.getInstance(),
            createViewModelFactory()
        ).get(UserAssetsViewModel::class.java)
    }


    fun createViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelProvider.AndroidViewModelFactory.getInstance(App.getInstance())
    }

    fun getViewModel(): UserAssetsViewModel {
        return viewModel.value
    }
    companion object {
        /**
         * 返回一个单例的viewmodel
         */
        private val viewModelLazy: Lazy<UserAssetsViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserAssetsProvider().getViewModel()
        }

        fun getViewModel(): UserAssetsViewModel{
            return viewModelLazy.value
        }
    }

}
