/*
 * Turns a Firestore query result into Game objects and publishes them to a TipsViewModel. On
 * success it reads ten typed fields from each document and drops any document lacking one. It then
 * assigns the whole list to the view model's LiveData in one step. On failure it only logs,
 * leaving the LiveData unchanged.
 */
package app.tips

import android.util.Log
import app.bets.Game
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import com.google.firebase.firestore.QuerySnapshot

class TipsLoadListener(private val viewModel: TipsViewModel): OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        if (task.isSuccessful) {
            val list: MutableList<Game> = mutableListOf()
            // A null result is treated as no documents, so an empty list is published.
            for (document in task.result?.documents?: mutableListOf()) {
                // Each field is cast safely; a document with a missing or wrongly typed field is
                // skipped, so the rest still load.
                val startDate = (document.get("startDate") as? Timestamp ?: continue).toDate()
                val added = (document.get("dateAdded") as? Timestamp ?: continue).toDate()
                val home = document.get("home") as? String ?: continue
                val away = document.get("away") as? String ?: continue
                val country = document.get("country") as? String ?: continue
                val result = document.get("result") as? String ?: continue
                val tip = document.get("tip") as? String ?: continue
                val odds = document.get("odds") as? String ?: continue
                val won = document.get("won") as? Boolean ?: continue
                val updated = document.get("updated") as? Boolean ?: continue
                list.add(Game(home, away, country, result, startDate, tip, odds, won, updated, added))
            }
            // Assigning value directly requires the main thread. If tips is null, nothing is
            // published.
            viewModel.tips?.value = list
            // Logs the raw document count, which exceeds the list size when documents were
            // skipped.
            Log.d("SUCCESS", "${task.result?.documents?.size}")
        } else {
            Log.d("ERROR", "ERROR GETTING DATA")
        }
    }
}
