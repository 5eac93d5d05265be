package it.eltavan.rigallery.feature_node.domain.util

import kotlinx.serialization.SerializationException

/** Thrown by the hand-written serializers for an element index outside their descriptor. */
class UnknownFieldException(index: Int) : SerializationException("An unknown field for index $index")
