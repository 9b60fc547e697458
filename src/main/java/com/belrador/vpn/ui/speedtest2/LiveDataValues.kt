package com.belrador.vpn.ui.speedtest2

import androidx.lifecycle.MutableLiveData

// MutableLiveData's setValue under the scrambled name this screen calls.
internal fun <T> MutableLiveData<T>.i(value: T) {
    this.value = value
}
