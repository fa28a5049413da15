package ixvelio.app.magiccut.util

import kotlin.coroutines.Continuation

/** The editor's name for the pro check. */
class UserTierCheck(completion: Continuation<*>?) : ProStatusChecker(completion)
