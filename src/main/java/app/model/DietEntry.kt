package app.model

/**
 * One day of a calorie level's plan, as read from the asset. Every field stays a String.
 */
class DietEntry(
    val day: String,
    val breakfast: String,
    val morningSnacks: String,
    val lunch: String,
    val afternoonSnacks: String,
    val dinner: String,
    val calorieLevel: String
)
