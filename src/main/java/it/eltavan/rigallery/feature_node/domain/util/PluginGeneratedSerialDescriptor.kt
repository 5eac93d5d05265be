/*
 * Describes a class's elements for kotlinx serialization. A serializer adds the names in index
 * order, and decoders then look elements up here by name or by index.
 */
package it.eltavan.rigallery.feature_node.domain.util

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Class descriptor for the hand-written serializers, in the shape of the plugin's internal class
 * of the same name: elements are added in index order, their descriptors come from
 * childSerializers on first use.
 */
@OptIn(InternalSerializationApi::class, SealedSerializationApi::class)
class PluginGeneratedSerialDescriptor(
    override val serialName: String,
    private val generatedSerializer: GeneratedSerializer<*>,
    override val elementsCount: Int,
) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)
    /**
     * Sized by elementsCount, so adding more elements than that throws
     * ArrayIndexOutOfBoundsException.
     */
    private val optional = BooleanArray(elementsCount)
    /**
     * Deferred until the first getElementDescriptor call, so building the descriptor never calls
     * childSerializers.
     */
    private val children by lazy { generatedSerializer.childSerializers() }

    override val kind: SerialKind get() = StructureKind.CLASS

    /**
     * The new element's index is the current count, so the order of calls fixes the indexes.
     */
    fun addElement(name: String, isOptional: Boolean = false) {
        optional[names.size] = isOptional
        names.add(name)
    }

    override fun getElementName(index: Int): String = names[index]

    /**
     * An unknown name maps to UNKNOWN_NAME, which decoders treat as a key outside the class.
     */
    override fun getElementIndex(name: String): Int = names.indexOf(name).let { if (it < 0) CompositeDecoder.UNKNOWN_NAME else it }

    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = children[index].descriptor

    override fun isElementOptional(index: Int): Boolean = optional[index]

    /**
     * For example, elements uuid and name under serialName Vault print as Vault(uuid, name).
     */
    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}
