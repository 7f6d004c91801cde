/*
 * Feeds a RecyclerView with bet cards built from the games list. onCreateViewHolder inflates the
 * bet_card layout into a GameViewHolder, and onBindViewHolder fills its views from the Game at
 * that position. Settled games show their result text with a correct or wrong icon and matching
 * colour, while unsettled ones hide these and show the show_tip view. The holder is its own click
 * listener, and a click opens MoreActivity with the clicked Game attached.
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

class GameAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both onBindViewHolder and onClick index into this list, so its positions must match the rows
     * the adapter is showing.
     */
    var games: List<Game> = emptyList()

    override fun getItemCount() = games.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val gameViewHolder = viewHolder as GameViewHolder

        val game = games[position]
        gameViewHolder.gameView.text = "${game.home} vs ${game.away}"

        // Day, month and four-digit year, zero-padded and slash-separated, using the default
        // locale and time zone.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy") // the format of your date

        gameViewHolder.timeView.setText(dateFormat.format(game.startDate))
        gameViewHolder.countryView.text = game.country
        // The tip row gets the same fixed text for every game; game.tip is not written to the card
        // here.
        gameViewHolder.tipView.text = "\uD83D\uDC51 \uD83D\uDC51 \uD83D\uDC51 \uD83D\uDC51 \uD83D\uDC51"

        // Visibilities are set in both branches because a recycled holder keeps the state of the
        // game it showed before.
        if (game.settled) {
            gameViewHolder.resultView.text = game.result
            gameViewHolder.resultView.visibility = View.VISIBLE
            gameViewHolder.resultImage.visibility = View.VISIBLE
            gameViewHolder.showTipView.visibility = View.GONE

            if (game.won) {
                // Context.getDrawable exists from API 21, so older devices fall back to the
                // Resources method; the wrong-result branch below follows the same check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    gameViewHolder.resultImage.setImageDrawable(context.getDrawable(R.drawable.correct))
                } else {
                    //deprecated in API 22
                    gameViewHolder.resultImage.setImageDrawable(context.resources.getDrawable(R.drawable.correct))
                }
                // Context.getColor exists from API 23; below that the Resources method is used,
                // green for a win and deepOrange for a loss.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    gameViewHolder.resultView.setTextColor(context.getColor(R.color.green))
                } else {
                    //deprecated in API 23
                    gameViewHolder.resultView.setTextColor(context.resources.getColor(R.color.green))

                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    gameViewHolder.resultImage.setImageDrawable(context.getDrawable(R.drawable.wrong))
                } else {
                    //deprecated in API 22
                    gameViewHolder.resultImage.setImageDrawable(context.resources.getDrawable(R.drawable.wrong))
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    gameViewHolder.resultView.setTextColor(context.getColor(R.color.deepOrange))
                } else {
                    //deprecated in API 23
                    gameViewHolder.resultView.setTextColor(context.resources.getColor(R.color.deepOrange))

                }
            }
        } else {
            gameViewHolder.resultView.visibility = View.GONE
            gameViewHolder.resultImage.visibility = View.GONE
            gameViewHolder.showTipView.visibility = View.VISIBLE
        }

        // Set for every row, although on settled rows this view is GONE and cannot be tapped.
        gameViewHolder.showTipView.setOnClickListener(gameViewHolder)

        // The title opens the detail screen only for settled games; passing null matters because a
        // recycled holder may still carry the listener from a settled game.
        if(game.settled) {
            gameViewHolder.gameView.setOnClickListener(gameViewHolder)
        } else {
            gameViewHolder.gameView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return GameViewHolder(inflater, viewGroup)
    }

    /**
     * Inner so it can read the adapter's games list and context when clicked.
     */
    inner class GameViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.bet_card, parent, false)),
        View.OnClickListener {
        val gameView : TextView = itemView.findViewById(R.id.game)
        val timeView : TextView = itemView.findViewById(R.id.time)
        val countryView : TextView = itemView.findViewById(R.id.country)
        val tipView : TextView = itemView.findViewById(R.id.tip)
        val resultView : TextView = itemView.findViewById(R.id.result)
        val resultImage : ImageView = itemView.findViewById(R.id.result_image)
        val showTipView : TextView = itemView.findViewById(R.id.show_tip)


        override fun onClick(v: View) {
            // adapterPosition is the holder's current place in the adapter, so the Game looked up
            // is the one now bound to this row.
            val game = games[adapterPosition]

            val intent = Intent(context, MoreActivity::class.java)
            // The adapter holds a plain Context that need not be an Activity, and starting an
            // activity from a non-Activity context requires this flag.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Game is Serializable, so the Serializable overload applies; MoreActivity reads it
            // back under the same key.
            intent.putExtra("game", game)
            context.startActivity(intent)
        }
    }
}
