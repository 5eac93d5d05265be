/*
 * Single shared composable body that draws EmptyFavorites with its first two arguments null unless
 * Compose allows skipping.
 */
package it.eltavan.rigallery.feature_node.presentation.favorites;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class EmptyFavoritesLambda implements Function2 {

    public static final EmptyFavoritesLambda INSTANCE = new EmptyFavoritesLambda();

    public EmptyFavoritesLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skips only when the low two bits equal 2 and the composer is skipping: flags 6 give 6 &
        // 3 = 2 and may skip, while flags 1 give 1 and always draw.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            EmptyFavoritesKt.EmptyFavorites(null, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
