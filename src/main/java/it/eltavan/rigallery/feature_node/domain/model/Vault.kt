package it.eltavan.rigallery.feature_node.domain.model

import java.util.UUID

/** A row of vaults, keyed by uuid. */
data class Vault(
    val uuid: UUID,
    val name: String,
)
