package io.ktor.http

import androidx.media3.common.BasePlayer

/**
 * Header builder that validates names and values; [classId] selects the behaviour.
 */
class HeadersBuilder(val classId: Int) : BasePlayer(4), ParametersBuilder {

    /**
     * Validate a [name] doesn't contain illegal characters.
     */
    override fun validateName(name: String) {
        // Any classId other than 0 defers to the superclass check.
        when (classId) {
            // Space, characters below it and the listed separators are rejected; DEL passes.
            0 -> name.forEachIndexed { index, ch ->
                if (ch <= ' ' || ch in "\"(),/:;<=>?@[\\]{}") {
                    throw UnsafeHeaderException("Header name '$name' contains illegal character '${name[index]}' (code ${name[index].code and 0xff})")
                }
            }
            else -> super.validateName(name)
        }
    }

    /**
     * Validate a [value] doesn't contain illegal characters.
     */
    override fun validateValue(value: String) {
        when (classId) {
            // Tab is the only control character below space allowed; DEL passes.
            0 -> value.forEachIndexed { index, ch ->
                if (ch < ' ' && ch != '\t') {
                    throw UnsafeHeaderException("Header value '$value' contains illegal character '${value[index]}' (code ${value[index].code and 0xff})")
                }
            }
            else -> super.validateValue(value)
        }
    }
}
