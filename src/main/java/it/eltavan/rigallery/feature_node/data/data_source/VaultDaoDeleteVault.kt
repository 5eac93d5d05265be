package it.eltavan.rigallery.feature_node.data.data_source
