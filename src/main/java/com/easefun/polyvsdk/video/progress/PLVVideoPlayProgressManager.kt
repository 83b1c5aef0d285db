/*
 * Resolves a resume position in milliseconds by querying up to three sources concurrently on the
 * IO dispatcher: a network progress API, local progress keyed by video id, and local progress
 * keyed by play path. Results are awaited in that order, and the first non-null, non-negative
 * value wins. It is accepted only if it is above ten seconds and, when a video is given, more than
 * ten seconds before its end; otherwise, or on any exception, the result is -1.
 */
package com.easefun.polyvsdk.video.progress

import com.easefun.polyvsdk.PolyvSDKClient
import com.easefun.polyvsdk.log.PolyvCommonLog
import com.easefun.polyvsdk.net.api.apiScriptPolyvNet
import com.easefun.polyvsdk.vo.PolyvVideoVO
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 视频播放进度管理器
 */
object PLVVideoPlayProgressManager {

    fun getPlayProgress(
        video: PolyvVideoVO?,
        videoId: String?,
        viewerId: String?,
        playPath: String?,
        searchNetworkProgress: Boolean,
        searchLocalProgress: Boolean
    ): Long {
        return runCatching {
            runBlocking {
                mutableListOf<Deferred<Long?>>().apply {
                    if (searchNetworkProgress) add(async(Dispatchers.IO) { getNetworkProgress(video, videoId, viewerId) })
                    if (searchLocalProgress) {
                        add(async(Dispatchers.IO) { getVideoProgressByVid(videoId) })
                        add(async(Dispatchers.IO) { getPathProgressByPath(playPath) })
                    }
                }.map {
                    // Awaiting in list order gives the network value priority even when a local
                    // lookup finishes first.
                    it.await()
                }.firstOrNull {
                    it != null && it >= 0
                }?.also {
                    // With 10L.toMillis() equal to 10000, a progress of 5000 fails here and
                    // becomes -1.
                    require(it > 10L.toMillis())
                    video?.run {
                        // For a duration of 600000 ms, progress must be below 590000.
                        require(it < duration2Millisecond - 10L.toMillis())
                    }
                } ?: -1L
            }
        }.getOrElse {
            it.printStackTrace()
            -1L
        }
    }

    private suspend fun getNetworkProgress(video: PolyvVideoVO?, videoId: String?, viewerId: String?): Long? {
        return video?.takeIf {
            it.isKeepPlay && !viewerId.isNullOrBlank() && videoId != null
        }?.run {
            runCatching {
                // After 3000 ms without a reply this yields null, leaving the choice to the local
                // sources.
                withTimeoutOrNull(3L.toMillis()) {
                    apiScriptPolyvNet.getPlayProgress(
                        videoId?.substringBeforeLast("_"),
                        viewerId!!
                    )?.cts.also {
                        PolyvCommonLog.d("PLVVideoPlayProgressManager", "=== time is $it")
                    }?.toMillis()
                }
            }.getOrElse {
                it.printStackTrace()
                null
            }
        }
    }

    private suspend fun getVideoProgressByVid(vid: String?): Long? {
        return vid?.run {
            PolyvSDKClient.getInstance().getVideoProgressService().getVideoProgress(vid)?.progress.also {
                PolyvCommonLog.d("PLVVideoPlayProgressManager", "=== 通过vid查找进度，当前vid是：$vid 进度是： $it")
            }?.toLong()
        }
    }

    private suspend fun getPathProgressByPath(path: String?): Long? {
        return path?.run {
            PolyvSDKClient.getInstance().getPathProgressService().getPathProgress(path)?.progress.also {
                PolyvCommonLog.d("PLVVideoPlayProgressManager", "=== 通过路径查找进度，当前path是：$path 进度是： $it")
            }?.toLong()
        }
    }

    private fun Long?.toMillis() = (this ?: 0L) * 1000L

}
