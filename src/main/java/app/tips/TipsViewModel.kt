/*
 * Starts one Firestore query when the view model is constructed and exposes the results through
 * tips, which TipsLoadListener fills asynchronously.
 */
package app.tips

import app.bets.Game
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query

class TipsViewModel(tipType: String): ViewModel() {

    var tips: MutableLiveData<List<Game>>? = MutableLiveData()

    init {
        val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
        // Fetches the 50 games with the latest startDate from the collection named by tipType,
        // once per view model instance.
        firestore.collection(tipType).orderBy("startDate", Query.Direction.DESCENDING).limit(50).get().addOnCompleteListener(
            TipsLoadListener(this))
    }
}
