/*
 * Holds one tipped match with teams, tip, odds and settlement flags; Serializable so GameAdapter
 * can pass it as an Intent extra.
 */
package app.bets

import java.io.Serializable
import java.util.Date

class Game(
    @JvmField var home: String,
    @JvmField var away: String,
    var country: String,
    var result: String,
    var startDate: Date,
    @JvmField var tip: String,
    @JvmField var odds: String,
    var won: Boolean,
    var settled: Boolean,
    dateAdded: Date
): Serializable
