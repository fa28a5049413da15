package color

// 0xFF112233 becomes "#FF112233".
fun Int.colorToHex(): String = String.format("#%08X", this)
