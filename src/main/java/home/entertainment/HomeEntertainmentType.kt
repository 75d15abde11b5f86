package home.entertainment

/**
 * The entertainment products the home screen can list.
 */
enum class HomeEntertainmentType {
    MELBELIA_TV,
    NETFLIX
}
