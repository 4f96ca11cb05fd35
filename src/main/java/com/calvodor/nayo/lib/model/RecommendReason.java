package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** Why a user is recommended (server data). */
public class RecommendReason implements Serializable {
}
