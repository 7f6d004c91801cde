package app.bets

import java.io.Serializable
import java.util.Date

/**
 * Serializable so it can travel as the "game" intent extra; dateAdded is not kept as a field.
 */
class Game(
    var home: String,
    var away: String,
    var country: String,
    var result: String,
    var startDate: Date,
    var tip: String,
    var odds: String,
    var won: Boolean,
    var settled: Boolean,
    dateAdded: Date
): Serializable
