/*
 * Loads a media item's picture through Sketch and draws it as a Compose bitmap over a
 * surface-coloured box. produceState restarts its coroutine whenever the media changes; each run
 * builds an ImageRequest configured by AlbumsScreenStateLambda and executes it on a Sketch shared
 * per application context. Until the load succeeds, or if it fails, only the coloured box shows.
 */
package it.eltavan.rigallery.feature_node.presentation.common.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.github.panpf.sketch.Sketch
import com.github.panpf.sketch.getBitmapOrNull
import com.github.panpf.sketch.request.ImageRequest
import com.github.panpf.sketch.request.ImageResult
import it.eltavan.rigallery.feature_node.domain.model.Media
import it.eltavan.rigallery.feature_node.presentation.albums.AlbumsScreenStateLambda
import java.util.WeakHashMap

/**
 * Weak keys let a context be collected even while it has an entry here. Access is synchronized on
 * the map because WeakHashMap is not thread-safe.
 */
private val sketches = WeakHashMap<Context, Sketch>()

/** A medium's thumbnail, loaded by Sketch with the request that AlbumsScreenStateLambda configures. */
@Suppress("UNCHECKED_CAST")
@Composable
fun MediaImage(media: Media.UriMedia, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Crop) {
    // The application context keys the map, so every screen shares one Sketch.
    val context = LocalContext.current.applicationContext
    val state = rememberUpdatedState(media)
    val bitmap by produceState<ImageBitmap?>(null, media) {
        val request = ImageRequest(context, media.uri.toString(), AlbumsScreenStateLambda(state, 5) as ImageRequest.Builder.() -> Unit)
        val sketch = synchronized(sketches) { sketches.getOrPut(context) { Sketch.Builder(context).build() } }
        // A failed result, or an image with no bitmap, gives null and leaves the box empty.
        value = (sketch.execute(request) as? ImageResult.Success)?.image?.getBitmapOrNull()?.asImageBitmap()
    }
    // The description sits on the box because the Image inside passes null.
    Box(modifier.background(MaterialTheme.colorScheme.surfaceContainerHigh).semantics { contentDescription = media.label }) {
        bitmap?.let { Image(it, null, Modifier.fillMaxSize(), contentScale = contentScale) }
    }
}
