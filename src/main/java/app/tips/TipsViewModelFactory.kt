/*
 * Lets a ViewModelProvider construct TipsViewModel with its tipType argument, which a no-argument
 * factory cannot supply.
 */
package app.tips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TipsViewModelFactory(private val tipType: String): ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(TipsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TipsViewModel(tipType) as T
        } else {
            // Any class not assignable from TipsViewModel is rejected.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
