package directions

/**
 * Travel modes, each carrying the string used for it in API calls.
 */
enum class TravelProfile(
    val apiValue: String,
) {
    DRIVING_CAR("driving-car"),
    CYCLING_ROAD("cycling-regular"),
    FOOT_WALKING("foot-walking"),
    ;
}
