package it.eltavan.rigallery.feature_node.domain.repository

/** The app's access to media, albums and vaults; MediaRepositoryImpl serves it. */
interface MediaRepository
