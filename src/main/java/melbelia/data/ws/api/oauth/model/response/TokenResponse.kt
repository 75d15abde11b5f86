/*
 * map() throws when the inherited response is null or not a Token.
 */
package melbelia.data.ws.api.oauth.model.response

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Token

/*
*   Token
*/
open class TokenResponse : AppApiResponse<Token>() {
    override fun map() = response!! as Token
}
