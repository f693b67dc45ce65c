/*
 * One boolean query that ShareVisibilityAdapter reads to answer its policy.
 */
package com.mivorio.dev212145.app210920;

public interface ShareVisibilityCheck {
	public abstract boolean isEnabled();
}
