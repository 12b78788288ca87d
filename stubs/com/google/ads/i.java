/*
 * Declares one method only.
 */
package com.google.ads;

/**
 * Stand-in for the ads library's round type that ax, ay, az, ba and bd implement. Types only.
 */
interface i {
	void a(byte[] input, byte[] output);
}
