/*
 * Wraps SelectAlbumSheetLambda.INSTANCE once in a ComposableLambdaImpl held in a static field for
 * reuse.
 */
package it.eltavan.rigallery.feature_node.presentation.ignored.setup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SelectAlbumSheetLambdas {
    public static final ComposableLambdaImpl dragHandle = new ComposableLambdaImpl(379090910, false, SelectAlbumSheetLambda.INSTANCE);
}
