package com.briderix.database_and_network.data

/** The backend's confirmation that the user's numbers were optimized; it carries no values. */
class OptimizationResponse
