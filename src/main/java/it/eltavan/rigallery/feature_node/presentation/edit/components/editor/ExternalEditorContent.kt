/*
 * Lists the apps that can edit the image and opens the chosen one on the current image. Entries of
 * editApps that are not ResolveInfo are dropped. Each remaining entry is shown with its icon and
 * label, both loaded through the package manager, and tapping it starts that exact activity with
 * an ACTION_EDIT intent.
 */
package it.eltavan.rigallery.feature_node.presentation.edit.components.editor

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeGesturesPadding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import it.eltavan.rigallery.core.util.RememberPreferenceDelegate

@Composable
internal fun AnimatedVisibilityScope.ExternalEditorContent(
    isSupportingPanel: Boolean,
    padding: PaddingValues,
    editApps: List<*>,
    context: Context,
    transitionEffectDelegate: RememberPreferenceDelegate,
    currentUri: Uri,
) {
    // In supporting-panel mode the list gets gesture-safe insets and is clipped to a 16dp rounded
    // shape. Otherwise no extra modifier is applied.
    SupportiveLazyLayout(
        modifier = Modifier
            .animateContentSize()
            .fillMaxWidth()
            .then(
                other = if (isSupportingPanel) Modifier
                    .safeGesturesPadding()
                    .clipToBounds()
                    .clip(shape = RoundedCornerShape(16.dp))
                else Modifier
            ),
        isSupportingPanel = isSupportingPanel,
        padding = padding,
        content = {
            items(editApps.filterIsInstance<ResolveInfo>()) { app ->
                EditApp(app.loadIcon(context.packageManager).toBitmap().asImageBitmap(), app.loadLabel(context.packageManager).toString(), true, false) {
                    context.startActivity(Intent(Intent.ACTION_EDIT).setDataAndType(currentUri, "image/*")
                        .setClassName(app.activityInfo.packageName, app.activityInfo.name).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
                }
            }
        }
    )
}
