package it.eltavan.rigallery

// Worker assisted factory; classId tells which worker it is for.
class `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(
  val provider: `DaggerGalleryApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`,
  val classId: Int,
)
