package com.torrolix.crazyworklife.base.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.Unit as mp1

/**
 * 共享 ViewModel。
 * 通过 by lazy 避免无用实例化。
 */
class ShareViewModel : BaseViewModel() {

  /**
   * Each LiveData is created on first access and has no value until set. Observers receive nothing
   * before the first post or set.
   */
  val shareUser by lazy { MutableLiveData<mp1>() }

  val counter     by lazy { MutableLiveData<Int>()     }
  val shareVisible by lazy { MutableLiveData<Boolean>() }
  val shareEnabled by lazy { MutableLiveData<Boolean>() }

  val shareImage  by lazy { MutableLiveData<mp1>()   }
  val shareVideo  by lazy { MutableLiveData<mp1>()   }
  val shareFile   by lazy { MutableLiveData<mp1>()   }
  val shareText   by lazy { MutableLiveData<mp1>()   }
  val shareAudio  by lazy { MutableLiveData<mp1>()   }
  val shareLink  by lazy { MutableLiveData<mp1>()   }

  val progress    by lazy { MutableLiveData<Int>()    }
  val errorCode   by lazy { MutableLiveData<Int>()    }

  val shareDraft by lazy { MutableLiveData<mp1>()   }
  val shareTitle  by lazy { MutableLiveData<mp1>()   }
  val shareCover  by lazy { MutableLiveData<mp1>()   }
  val shareQr by lazy  { MutableLiveData<mp1>()    }
  val shareTarget by lazy  { MutableLiveData<mp1>()    }
}
