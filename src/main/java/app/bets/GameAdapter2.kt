/*
 * Shows a list of Game items as bet cards and opens MoreActivity for a tapped game. `games` is set
 * from outside, and both binding and click handling read it by position. Assigning a new list does
 * not refresh the RecyclerView on its own, because the property has a plain setter.
 * onCreateViewHolder inflates bet_card into a GameViewHolder, which looks up the card's views
 * once. onBindViewHolder fills those views and, for settled games, picks an icon and a text colour
 * from `won`. A click on the holder reads the game at the holder's current position and sends it
 * in the "game" extra.
 */
package app.bets

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvalin.hypertipsbetting.MoreActivity
import com.norvalin.hypertipsbetting.R
import java.text.SimpleDateFormat

class GameAdapter2(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder> () {
    var games: List<Game> = emptyList()

    override fun getItemCount(): Int {
        return this.games.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vHolder: GameViewHolder = holder as GameViewHolder
        val game: Game = this.games.get(position)
        vHolder.gameText.setText("${game.home} vs ${game.away}")
        // A new formatter is built on every bind and uses the default locale; the pattern gives a
        // two-digit day, a two-digit month and a four-digit year, separated by slashes.
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        vHolder.timeText.setText(simpleDateFormat.format(game.startDate))
        vHolder.oddsText.setVisibility(View.VISIBLE)
        vHolder.countryText.setText(game.country)
        vHolder.oddsText.setText("Odds: ${game.odds}")
        vHolder.tipText.setText(game.tip)
        vHolder.showTipText.setText(context.getString(R.string.show_stats))
        // Holders are recycled, so each branch sets the visibility of all three result views.
        // Without this, a card reused from a settled game would keep showing its result.
        if (game.settled) {
            vHolder.resultText.setText(game.result)
            vHolder.resultText.setVisibility(View.VISIBLE)
            vHolder.resultImage.setVisibility(View.VISIBLE)
            vHolder.showTipText.setVisibility(View.GONE)
            if (game.won){
                // Context.getDrawable(int) exists only from API 21 on; older devices go through
                // Resources.getDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    vHolder.resultImage.setImageDrawable(context.getDrawable(R.drawable.correct))
                } else {
                    vHolder.resultImage.setImageDrawable(context.resources.getDrawable(R.drawable.correct))
                }
                // Context.getColor(int) exists only from API 23 on, so older devices read the
                // colour through Resources.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    vHolder.resultText.setTextColor(context.getColor(R.color.green))
                } else {
                    vHolder.resultText.setTextColor(context.resources.getColor(R.color.green))
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    vHolder.resultImage.setImageDrawable(context.getDrawable(R.drawable.wrong))
                } else {
                    vHolder.resultImage.setImageDrawable(context.resources.getDrawable(R.drawable.wrong))
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    vHolder.resultText.setTextColor(context.getColor(R.color.deepOrange))
                } else {
                    vHolder.resultText.setTextColor(context.resources.getColor(R.color.deepOrange))
                }
            }

        } else {
            vHolder.resultText.setVisibility(View.GONE)
            vHolder.resultImage.setVisibility(View.GONE)
            vHolder.showTipText.setVisibility(View.VISIBLE)
        }
        // The same holder handles clicks from both the stats label and the whole card.
        vHolder.showTipText.setOnClickListener(vHolder)
        // Only settled cards react to a tap on the whole card. The listener is cleared otherwise,
        // so a recycled view does not keep a listener from an earlier settled game.
        if (game.settled) {
            vHolder.itemView.setOnClickListener(vHolder)
        } else {
            vHolder.itemView.setOnClickListener(null)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameViewHolder(LayoutInflater.from(this.context), parent)
    }
    /**
     * Declared inner so the holder can reach the adapter's games and context when it is clicked.
     */
    inner class GameViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.bet_card, parent, false)), View.OnClickListener{
        override fun onClick(v: View?) {
            val game: Game = this@GameAdapter2.games.get(adapterPosition)
            val intent = Intent(this@GameAdapter2.context, MoreActivity::class.java)
            // The flag lets the activity start even when context is not an Activity, for example
            // an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // This putExtra overload only compiles because Game is Parcelable or Serializable.
            intent.putExtra("game", game)
            this@GameAdapter2.context.startActivity(intent)
        }
        val gameText: TextView = itemView.findViewById(R.id.game)
        val timeText: TextView = itemView.findViewById(R.id.time)
        val countryText: TextView = itemView.findViewById(R.id.country)
        val oddsText: TextView = itemView.findViewById(R.id.odds)
        val tipText: TextView = itemView.findViewById(R.id.tip)
        val resultText: TextView = itemView.findViewById(R.id.result)
        val resultImage: ImageView = itemView.findViewById(R.id.result_image)
        val showTipText: TextView = itemView.findViewById(R.id.show_tip)
    }
}
