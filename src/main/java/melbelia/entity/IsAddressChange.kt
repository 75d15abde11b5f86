package melbelia.entity

// Process-wide address change flag; null until it has been set.
object IsAddressChange {
    /**
     * Nullable Boolean, so checks must compare against true or false explicitly.
     */
    var isAddressChange : Boolean ?=null
}
