/*
 * Response whose payload deserializes directly into a User, with no wrapper.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.user.User;

    public class LoginResponse extends BaseResponse<User> {
    }
