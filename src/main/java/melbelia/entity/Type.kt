/*
 * Nine constants: DATA and VOICE with night, weekend and extra variants, plus VOICE_SIMYOS.
 */
package melbelia.entity

enum class Type {
    DATA,
    VOICE,
    DATA_NIGHT,
    DATA_WEEKEND,
    VOICE_NIGHT,
    VOICE_WEEKEND,
    VOICE_SIMYOS,
    DATA_EXTRA,
    VOICE_EXTRA
}
