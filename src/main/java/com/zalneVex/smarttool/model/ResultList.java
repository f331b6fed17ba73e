package com.zalneVex.smarttool.model;

/**
 * Response body of the ApiList calls. Nothing reads its content yet, so it holds no fields.
 */
public class ResultList {
}
