package it.eltavan.rigallery.feature_node.data.data_source

/** No kept line queries classified_media yet. */
interface ClassifierDao
