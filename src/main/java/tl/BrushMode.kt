package tl

/** What a brush stroke does to the mask; the order is the order of the brush tabs. */
enum class BrushMode { ERASE, RESTORE }
