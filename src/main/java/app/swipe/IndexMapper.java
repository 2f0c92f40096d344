/*
 * Maps a physical index to another int index; implementations define the rule.
 */
package app.swipe;

/**
 * 索引映射器接口
 */
public interface IndexMapper {
    int map(int physicalIndex);
}
