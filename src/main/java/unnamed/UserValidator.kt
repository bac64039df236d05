package unnamed

import android.text.TextUtils
import com.briderix.database_and_network.data.RoomUser

object UserValidator {
    /** A stored user with a token can ask the backend for its numbers. */
    fun isValid(user: RoomUser?): Boolean = user != null && !TextUtils.isEmpty(user.authorizationToken)
}
