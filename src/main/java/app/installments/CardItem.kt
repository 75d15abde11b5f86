/*
 * Holds the drawable, title and body text that CardAdapter shows for one card.
 */
package app.installments

import android.graphics.drawable.Drawable

class CardItem(
    val image: Drawable,
    val title: String,
    val text: String
)
