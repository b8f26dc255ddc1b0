package base

/**
 * The shared base of the repositories. Every repository passes 0 for flags, and nothing reads it.
 */
abstract class BaseRepository(@Suppress("UNUSED_PARAMETER") flags: Int)
