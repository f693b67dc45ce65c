package com.mivorio.dev212145.app210920;

/**
 * Stand-in for the partner ad SDK wrapper: ad services are not rebuilt, and no ad is shown.
 */
final class PartnerNetwork extends AdNetwork {
}
