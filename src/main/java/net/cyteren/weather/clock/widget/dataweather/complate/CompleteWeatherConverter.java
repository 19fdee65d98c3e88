package net.cyteren.weather.clock.widget.dataweather.complate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

/*
    {
  "data": {
    "locations": [
      {
        "woeid": "834446",
        "name": "亚伯丁 AB 加拿大",
        "country": "加拿大",
        "locationId": "CAXX0011"
      }
    ],
    "meta": {
      "conditionMap": {
        "0": "扫兴",
        "1": "扫兴",
        "2": "扫兴",
        "3": "阵雨打雷",
        "4": "短暂雷阵雨",
        "5": "雪雨夹杂",
        "6": "雨雪夹杂",
        "7": "雨雪夹杂",
        "8": "毛毛雨",
        "9": "毛毛雨",
        "10": "降冻雨",
        "11": "毛毛雨",
        "12": "雨",
        "13": "毛毛雨",
        "14": "毛毛雨",
        "15": "吹雪",
        "16": "雪",
        "17": "雷阵雨",
        "18": "雨加雪",
        "19": "尘",
        "20": "薄雾",
        "21": "薄雾",
        "22": "烟",
        "23": "风大",
        "24": "风大",
        "25": "扫兴",
        "26": "阴",
        "27": "多云",
        "28": "多云",
        "29": "部分多云",
        "30": "部分多云",
        "31": "晴朗",
        "32": "晴朗",
        "33": "属于大部分属实的标志",
        "34": "部分多云",
        "35": "雨加雪",
        "36": "热",
        "37": "雷阵雨",
        "38": "局部阵雨",
        "39": "局部阵雨",
        "40": "扫兴",
        "41": "阵雪",
        "42": "阵雪",
        "43": "阵雪",
        "44": "扫兴",
        "45": "雷阵雨",
        "46": "阵雪",
        "47": "阵雨",
        "3200": "扫兴"
      }
    },
    "weathers": [
      {
        "observation": {
          "name": "当前天气",
          "cosName": "observation",
          "conditionCode": 7,
          "temperature": {
            "now": -17,
            "feelsLike": -26,
            "high": 1,
            "low": 0
          },
          "precipitationProbability": 0,
          "humidity": 66,
          "wind": {
            "windDirection": 180,
            "windDirectionCode": "S",
            "windSpeed": 18
          },
          "visibility": 10,
          "barometricPressure": 29.29,
          "stamp": {
            "timestamp": "2017-01-24T10:18:00.000",
            "hour": 10,
            "day": 24,
            "weekday": 2
          },
          "localTime": {
            "timestamp": "2017-01-24T08:18:00.000",
            "hour": 8,
            "day": 24,
            "weekday": 2
          }
        },
        "forecasts": {
          "hourly": [
            {
              "stamp": {
                "timestamp": "2017-01-24T09:00:00.000",
                "hour": 9,
                "day": 24,
                "weekday": 2
              },
              "cosName": "hour",
              "name": "北京 BJ 中国",
              "conditionCode": 27,
              "temperature": {
                "now": -17
              },
              "precipitationProbability": 0
            },
            {
              "stamp": {
                "timestamp": "2017-01-24T10:00:00.000",
                "hour": 10,
                "day": 24,
                "weekday": 2
              },
              "cosName": "hour",
              "name": "北京 BJ 中国",
              "conditionCode": 21,
              "temperature": {
                "now": -18
              },
              "precipitationProbability": 3
            },
            {
              "stamp": {
                "timestamp": "2017-01-24T11:00:00.000",
                "hour": 11,
                "day": 24,
                "weekday": 2
              },
              "cosName": "hour",
              "name": "北京 BJ 中国",
              "conditionCode": 8,
              "temperature": {
                "now": -16
              },
              "precipitationProbability": 0
            },
            {
              "stamp": {
                "timestamp": "2017-01-24T12:00:00.000",
                "hour": 12,
                "day": 24,
                "weekday": 2
              },
              "cosName": "hour",
              "name": "北京 BJ 中国",
              "conditionCode": 23,
              "temperature": {
                "now": -14
              },
              "precipitationProbability": 0
            },
            {
              "stamp": {
                "timestamp": "2017-01-24T13:00:00.000",
                "hour": 13,
                "day": 24,
                "weekday": 2
              },
              "cosName": "hour",
              "name": "北京 BJ 中国",
              "conditionCode": 9,
              "temperature": {
                "now": -13
              },
              "precipitationProbability": 0
            },
            {
              "stamp": {
                "timestamp": "2017-01-24T14:00:00.000",
                "hour": 14,
                "day": 24,
                "weekday": 2
              },
              "cosName": "hour",
              "name": "北京 BJ 中国",
              "conditionCode": 21,
              "temperature": {
                "now": -12
              },
              "precipitationProbability": 0
            },
            {
              "stamp": {
                "timestamp": "2017-01-24T15:00:00.000",
                "hour": 15,
                "day": 24,
                "weekday": 2
              },
              "cosName": "hour",
              "name": "北京 BJ 中国",
              "conditionCode": 27,
              "temperature": {
                "now": -11
              },
              "precipitationProbability": 0
            },
            {
              "stamp": {
                "timestamp": "2017-01-24T16:00:00.000",
                "hour": 16,
                "day": 24,
                "weekday": 2
              },
              "cosName": "hour",
              "name": "北京 BJ 中国",
              "conditionCode": 21,
              "temperature": {
                "now": -10
              },
              "precipitationProbability": 0
            },
            {
              "stamp": {
                "timestamp": "2017-01-24T17:00:00.000",
                "hour": 17,
                "day": 24,
                "weekday": 2
              },
              "cosName": "hour",
              "name": "北京 BJ 中国",
              "conditionCode": 0,
              "temperature": {
                "now": -9
              },
              "precipitationProbability": 3
            },
            {
              "stamp": {
                "timestamp": "2017-01-24T18:00:00.000",
                "hour": 18,
                "day": 24,
                "weekday": 2
              },
              "cosName": "hour",
              "name": "北京 BJ 中国",
              "conditionCode": 26,
              "temperature": {
                "now": -9
              },
              "precipitationProbability": 27
            },
            {
              "stamp": {
                "timestamp": "2017-01-24T19:00:00.000",
                "hour": 19,
                "day": 24,
                "weekday": 2
              },
              "cosName": "hour",
              "name": "北京 BJ 中国",
              "conditionCode": 27,
              "temperature": {
                "now": -8
              },
              "precipitationProbability": 16
            },
            {
              "stamp": {
                "timestamp": "2017-01-24T20:00:00.000",
                "hour": 20,
                "day": 24,
                "weekday": 2
              },
              "cosName": "hour",
              "name": "北京 BJ 中国",
              "conditionCode": 27,
              "temperature": {
                "now": -8
              },
              "precipitationProbability": 16
            },
            {
              "stamp": {
                "timestamp": "2017-01-24T21:00:00.000",
                "hour": 21,
                "day": 24,
                "weekday": 2
              },
              "cosName": "hour",
              "name": "北京 BJ 中国",
              "conditionCode": 29,
              "temperature": {
                "now": -8
              },
              "precipitationProbability": 5
            }
          ],
          "daily": [
            {
              "stamp": {
                "timestamp": "2017-01-24T00:00:00.000",
                "hour": 0,
                "day": 24,
                "weekday": 2
              },
              "cosName": "day",
              "name": "北京 BJ 中国",
              "conditionCode": 0,
              "temperature": {
                "high": 5,
                "low": -19
              },
              "precipitationProbability": 13
            },
            {
              "stamp": {
                "timestamp": "2017-01-25T00:00:00.000",
                "hour": 0,
                "day": 25,
                "weekday": 3
              },
              "cosName": "day",
              "name": "北京 BJ 中国",
              "conditionCode": 29,
              "temperature": {
                "high": 7,
                "low": -18
              },
              "precipitationProbability": 5
            },
            {
              "stamp": {
                "timestamp": "2017-01-26T00:00:00.000",
                "hour": 0,
                "day": 26,
                "weekday": 4
              },
              "cosName": "day",
              "name": "北京 BJ 中国",
              "conditionCode": 33,
              "temperature": {
                "high": 1,
                "low": -8
              },
              "precipitationProbability": 11
            },
            {
              "stamp": {
                "timestamp": "2017-01-27T00:00:00.000",
                "hour": 0,
                "day": 27,
                "weekday": 5
              },
              "cosName": "day",
              "name": "北京 BJ 中国",
              "conditionCode": 28,
              "temperature": {
                "high": -4,
                "low": -13
              },
              "precipitationProbability": 0
            },
            {
              "stamp": {
                "timestamp": "2017-01-28T00:00:00.000",
                "hour": 0,
                "day": 28,
                "weekday": 6
              },
              "cosName": "day",
              "name": "北京 BJ 中国",
              "conditionCode": 30,
              "temperature": {
                "high": -1,
                "low": -9
              },
              "precipitationProbability": 0
            },
            {
              "stamp": {
                "timestamp": "2017-01-29T00:00:00.000",
                "hour": 0,
                "day": 29,
                "weekday": 7
              },
              "cosName": "day",
              "name": "北京 BJ 中国",
              "conditionCode": 0,
              "temperature": {
                "high": -1,
                "low": -9
              },
              "precipitationProbability": 0
            },
            {
              "stamp": {
                "timestamp": "2017-01-30T00:00:00.000",
                "hour": 0,
                "day": 30,
                "weekday": 1
              },
              "cosName": "day",
              "name": "北京 BJ 中国",
              "conditionCode": 0,
              "temperature": {
                "high": -1,
                "low": -9
              },
              "precipitationProbability": 0
            },
            {
              "stamp": {
                "timestamp": "2017-01-31T00:00:00.000",
                "hour": 0,
                "day": 31,
                "weekday": 2
              },
              "cosName": "day",
              "name": "北京 BJ 中国",
              "conditionCode": 0,
              "temperature": {
                "high": -1,
                "low": -9
              },
              "precipitationProbability": 0
            }
          ]
        },
        "precipitations": [
          {
            "timeSlot": "0|1",
            "probability": 13
          },
          {
            "timeSlot": "1|2",
            "probability": 10
          },
          {
            "timeSlot": "2|3",
            "probability": 8
          },
          {
            "timeSlot": "3|4",
            "probability": 7
          },
          {
            "timeSlot": "4|5",
            "probability": 6
          },
          {
            "timeSlot": "5|6",
            "probability": 6
          },
          {
            "timeSlot": "6|7",
            "probability": 6
          },
          {
            "timeSlot": "7|8",
            "probability": 6
          },
          {
            "timeSlot": "8|9",
            "probability": 5
          },
          {
            "timeSlot": "9|10",
            "probability": 4
          },
          {
            "timeSlot": "10|11",
            "probability": 3
          },
          {
            "timeSlot": "11|12",
            "probability": 3
          },
          {
            "timeSlot": "12|13",
            "probability": 3
          },
          {
            "timeSlot": "13|14",
            "probability": 4
          },
          {
            "timeSlot": "14|15",
            "probability": 5
          },
          {
            "timeSlot": "15|16",
            "probability": 6
          },
          {
            "timeSlot": "16|17",
            "probability": 7
          },
          {
            "timeSlot": "17|18",
            "probability": 8
          },
          {
            "timeSlot": "18|19",
            "probability": 8
          },
          {
            "timeSlot": "19|20",
            "probability": 9
          },
          {
            "timeSlot": "20|21",
            "probability": 9
          },
          {
            "timeSlot": "21|22",
            "probability": 11
          },
          {
            "timeSlot": "22|23",
            "probability": 11
          },
          {
            "timeSlot": "23|24",
            "probability": 13
          }
        ],
        "sunAndMoon": {
          "sunrise": 28242,
          "sunset": 59853,
          "moonPhase": 0
        }
      }
    ]
  }
}*/

public class CompleteWeatherConverter {
    /**
     * Builds a CompleteWeatherData from a response shaped like the sample above. Returns null for
     * a null or empty object, or for one without "data". No other key is checked here, so
     * getLastSaveWeather wraps the call in a catch for Exception.
     */
    public static CompleteWeatherData convert(JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.size() == 0) return null;

        // Every section read below hangs off this object. The sample's "locations" list is not
        // read.
        JSONObject dataJsonObject = jsonObject.getJSONObject("data");

        if (dataJsonObject == null) return null;

        // Only the first entry of "weathers" is read; any further entries are ignored.
        JSONObject weatherObject = dataJsonObject.getJSONArray("weathers").getJSONObject(0);
        // Each section is taken as a string with getString(...) and then handed to JSON together with the
        // class it fills.
        String observationStr = weatherObject.getString("observation");
        // hourly and daily sit one level deeper, under "forecasts", not directly in the weather
        // entry.
        JSONObject forecastsObject = weatherObject.getJSONObject("forecasts");
        String hourlyStr = forecastsObject.getString("hourly");
        String dailyStr = forecastsObject.getString("daily");
        // precipitations and sunAndMoon sit directly in the weather entry, beside "observation".
        String precipitationsStr = weatherObject.getString("precipitations");
        String sunAndMoonStr = weatherObject.getString("sunAndMoon");
        // conditionMap sits under "meta", beside "weathers" rather than inside it. Its keys are
        // code strings such as "31" and "3200".
        String conditionMapStr = dataJsonObject.getJSONObject("meta").getString("conditionMap");

        CompleteWeatherData data = new CompleteWeatherData();
        // In the sample, an observation entry carries conditionCode, temperature,
        // precipitationProbability, humidity, visibility and barometricPressure. These names match
        // fields of CompleteWeather.
        data.observation = JSON.parseObject(observationStr, CompleteWeather.class);
        // In the sample, hourly entries hold only temperature.now, and daily ones only
        // temperature.high and low. Those lists supply no other Temperature values.
        data.hourly = JSON.parseArray(hourlyStr, CompleteWeather.class);
        data.daily = JSON.parseArray(dailyStr, CompleteWeather.class);
        // Each slot has a timeSlot string such as "0|1" and a probability. The sample lists 24
        // consecutive slots.
        data.precipitations = JSON.parseArray(precipitationsStr, Precipitation.class);
        // sunrise and sunset are plain integers that SunAndMoon formats as HH:mm, e.g. 28242
        // becomes "07:50".
        data.sunAndMoon = JSON.parseObject(sunAndMoonStr, SunAndMoon.class);
        // This passes the raw HashMap class, so the String key and value types declared in
        // CompleteWeatherData are not checked here.
        data.conditionMap = JSON.parseObject(conditionMapStr, HashMap.class);

        return data;
    }
}
