/*
 * Wraps EmptyFavoritesLambda.INSTANCE once in a ComposableLambdaImpl held in a static field for
 * reuse.
 */
package it.eltavan.rigallery.feature_node.presentation.favorites;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FavoriteScreenLambdas {
    public static final ComposableLambdaImpl emptyFavorites = new ComposableLambdaImpl(-2145294814, false, EmptyFavoritesLambda.INSTANCE);
}
