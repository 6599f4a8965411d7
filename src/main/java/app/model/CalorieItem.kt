/*
 * Holds one calorie level as text, such as "1600".
 */
package app.model

class CalorieItem(val calories: String)
