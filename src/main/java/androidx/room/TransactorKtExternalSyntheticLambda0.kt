/*
 * Implements a one-argument function whose behaviour is chosen by the classId fixed at
 * construction, with branches 0 to 28 and a fallback for any other id. Each call casts the input
 * to the type its branch expects and returns a value derived from it. The branches step SQLite
 * statements, unwrap Contexts, walk navigation destinations, build view models from
 * CreationExtras, filter and format extras entries, and build a key for a tile grid. No state is
 * kept between calls, and input of the wrong type fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.ViewModelKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.util.GlProgram
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.internal.NavBackStackEntryImpl.SavedStateViewModel
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteStatement

import com.github.drarilio.sketch.request.Extras
import com.github.drarilio.zoomimage.subsampling.SamplingTiles
import com.github.drarilio.zoomimage.subsampling.Tile

import kotlin.collections.builders.SetBuilder

import okio.Okio

class TransactorKtExternalSyntheticLambda0(val classId: Int) : (Any?) -> Any? {
  override fun invoke(input: Any?): Any? {
    return when (classId) {
      // Returns step's Boolean, which is true while a row is available.
      0 -> (input as SQLiteStatement).step()

      // This predicate accepts every input without looking at it.
      1 -> true

      2 -> {
        val context = input as Context
        // Unwraps one ContextWrapper level, and a plain Context gives null.
        if (context is ContextWrapper) context.baseContext else null
      }

      3 -> {
        val context = input as Context
        if (context is ContextWrapper) context.baseContext else null
      }

      4 -> {
        input as CreationExtras
        // The extras are only type-checked, and the view model is built without them.
        NavControllerViewModel()
      }

      5 -> {
        val context = input as Context
        val wrapper = context as? ContextWrapper
        wrapper?.baseContext
      }

      // Returns the Context itself when it is an Activity, otherwise null.
      6 -> (input as Context) as? Activity

      7 -> (input as NavDestination).parent

      8 -> {
        val destination = input as NavDestination
        // Only a NavGraph looks up a node, using its own impl.programId; other destinations give
        // null.
        if (destination is NavGraph) {
          val impl: GlProgram = destination.impl
          impl.`findNode$navigation_common_release`(impl.programId)
        } else {
          null
        }
      }

      9 -> BackStackEntryIdViewModel(ViewModelKt.createSavedStateHandle(input as CreationExtras))

      10 -> (input as NavBackStackEntry).id

      11 -> SavedStateViewModel(ViewModelKt.createSavedStateHandle(input as CreationExtras))

      12 -> {
        val destination = input as NavDestination
        val parent = destination.parent
        // Keeps the parent only when its impl.programId equals this destination's
        // impl.mExistingUpdateTypes; with no parent the result is null.
        if (parent != null && parent.impl.programId == destination.impl.mExistingUpdateTypes) parent else null
      }

      13 -> {
        val destination = input as NavDestination
        val parent = destination.parent
        if (parent != null && parent.impl.programId == destination.impl.mExistingUpdateTypes) parent else null
      }

      14 -> (input as NavDestination).impl.mExistingUpdateTypes

      15 -> {
        val statement = input as SQLiteStatement
        val builder = SetBuilder<Int>()
        while (statement.step()) {
          // Column 0 is read as a Long and narrowed with toInt, so values beyond Int range lose
          // their high bits, and the set drops duplicates: rows 5, 5 and 7 give {5, 7}.
          builder.add(statement.getLong(0).toInt())
        }
        Okio.build(builder)
      }

      16 -> {
        // The cast is only a type check that allows null, and the result is Unit.
        input as Offset?
        Unit
      }

      17 -> input as String

      18 -> (input as String) == "transformed"

      // Passing false keeps the prefix check case-sensitive.
      19 -> (input as String).startsWith("extras.", false)

      20 -> {
        input as Placeable.PlacementScope
        Unit
      }

      21 -> ((input as Map.Entry<*, *>).value as Extras.Entry).cacheKey != null

      22 -> {
        // Builds key:cacheKey, so key size with cacheKey 100 gives size:100, and a null key prints
        // as null.
        val entry = input as Map.Entry<*, *>
        (entry.key as String?) + ":" + (entry.value as Extras.Entry).cacheKey
      }

      23 -> ((input as Map.Entry<*, *>).value as Extras.Entry).requestKey != null

      // Same as the cacheKey pair above, using requestKey.
      24 -> {
        val entry = input as Map.Entry<*, *>
        (entry.key as String?) + ":" + (entry.value as Extras.Entry).requestKey
      }

      // The parameter type has no instances, so every call fails.
      25 -> {
        if (input == null) {
          throw NullPointerException("it")
        }
        throw ClassCastException()
      }

      26 -> {
        input as Placeable.PlacementScope
        Unit
      }

      // Three gives about 0.99.
      27 -> (input as Float) * 0.33f

      28 -> {
        val tiles = input as SamplingTiles
        val tileList = tiles.tiles
        // last() throws NoSuchElementException on an empty tile list, and the Long holds x in its
        // high 32 bits and y in its low 32 bits.
        val coordinate = (tileList.last() as Tile).coordinate
        // The last tile's coordinate plus one gives the grid size.
        val gridSize = SQLite.IntOffsetCompat((coordinate shr 32).toInt() + 1, (coordinate and 0xffffffffL).toInt() + 1)
        // With sampleSize 4, 12 tiles and a last coordinate of (3, 2), the grid size is (4, 3) and
        // the string starts 4:12:.
        tiles.sampleSize.toString() + ":" + tileList.size + ":" + SQLite.toShortString_1tlllzA(gridSize)
      }

      else -> {
        // Any other classId only checks that the input is a Map.
        input as Map<*, *>
        Unit
      }
    }
  }
}
