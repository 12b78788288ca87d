/*
 * Declares one method, with no implementation.
 */
package com.google.ads;

/**
 * Stand-in for the ads library's round type that BitslicedCipher, BitslicedTransform and RoundMixer
 * implement. Types only.
 */
interface BlockTransform {
	void processBlock(byte[] input, byte[] output);
}
