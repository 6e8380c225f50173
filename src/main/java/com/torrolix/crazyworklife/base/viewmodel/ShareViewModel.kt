/*
 * Holds LiveData channels, each created only on first access through lazy. Unit channels signal an
 * event without a payload, while the Int and Boolean channels carry values. errorEvents comes from
 * BaseViewModel.
 */
package com.torrolix.crazyworklife.base.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 共享 ViewModel。
 * 通过 by lazy 避免无用实例化。
 */
class ShareViewModel : BaseViewModel() {

  /**
   * Observers react to every value set, and LiveData also delivers the latest value to any
   * observer added later.
   */
  val shareUser by lazy { MutableLiveData<Unit>() }

  val counter     by lazy { MutableLiveData<Int>()     }
  val shareVisible by lazy { MutableLiveData<Boolean>() }
  val shareEnabled by lazy { MutableLiveData<Boolean>() }

  val shareImage  by lazy { MutableLiveData<Unit>()   }
  val shareVideo  by lazy { MutableLiveData<Unit>()   }
  val shareFile   by lazy { MutableLiveData<Unit>()   }
  val shareText   by lazy { MutableLiveData<Unit>()   }
  val shareAudio  by lazy { MutableLiveData<Unit>()   }
  val shareLink  by lazy { MutableLiveData<Unit>()   }

  val progress    by lazy { MutableLiveData<Int>()    }
  val errorCode   by lazy { MutableLiveData<Int>()    }

  val shareDraft by lazy { MutableLiveData<Unit>()   }
  val shareTitle  by lazy { MutableLiveData<Unit>()   }
  val shareCover  by lazy { MutableLiveData<Unit>()   }
  val shareQr by lazy  { MutableLiveData<Unit>()    }
  val shareTarget by lazy  { MutableLiveData<Unit>()    }
}
