/*
 * Declares an empty class with no fields or methods.
 */
package com.melbelia.data.bean.user.mapper;

public class UserMapper {

}
