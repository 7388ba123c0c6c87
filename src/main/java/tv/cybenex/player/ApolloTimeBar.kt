package tv.cybenex.player

import android.content.Context
import android.util.AttributeSet
import androidx.media3.ui.DefaultTimeBar

/**
 * The vod time bar that ApolloTimer drives.
 */
class ApolloTimeBar(context: Context, attrs: AttributeSet? = null) : DefaultTimeBar(context, attrs)
