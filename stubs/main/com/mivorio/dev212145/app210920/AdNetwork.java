package com.mivorio.dev212145.app210920;

/**
 * Stand-in for the ad SDK wrappers' common base: ad services are not rebuilt, and no ad is shown.
 */
abstract class AdNetwork {
    boolean active;
}
