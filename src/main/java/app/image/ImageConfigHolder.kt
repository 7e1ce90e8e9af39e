/*
 * Holds a single process-wide ImageConfig in a companion object. applyConfig and resetConfig both
 * go through updateConfig.
 */
package app.image

import model.ImageConfig

class ImageConfigHolder {

    companion object {

        private var imageConfigValue: ImageConfig? = null


        /**
         * No default is built here, so this returns null until a config has been applied.
         */
        fun getConfigOrDefault(): ImageConfig? {
            return getConfig()
        }

        fun getConfig(): ImageConfig? {
            return imageConfigValue
        }


        fun applyConfig(config: ImageConfig) {
            updateConfig(config)
        }

        fun resetConfig() {
            updateConfig(null)
        }

        fun updateConfig(config: ImageConfig?) {
            imageConfigValue = config
        }
    }
}
