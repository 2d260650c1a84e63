/*
 * Declares an empty interface: it has no methods, so it defines no request.
 */
package com.pridavan.thichtruyentranh.server.service;

public interface LogoutServerSocialService {
}
