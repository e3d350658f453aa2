/*
 * board.c - stands in for an embedded board running FreeRTOS.
 *
 * What it stands in for: the target device of a debug session. The plug-in reads the state of a
 * FreeRTOS kernel through GDB expressions built from FreeRTOS's own type and field names
 * (TCB_t, struct xLIST, xTIMER, xQueueRegistryItem, pxCurrentTCB, pxReadyTasksLists, ...) and
 * from OSMetadata/freeRTOS_metadata.xml. This program lays out the same kernel objects, with the
 * same names and shapes as the FreeRTOS kernel sources (tasks.c, queue.c, timers.c, list.h;
 * V10.4 and later layout: pxContainer, u.xQueue / u.xSemaphore, ucStatus), fills them with a
 * fixed application state, and then keeps changing part of it while it runs (tick count,
 * run-time counters, the running task rotates round-robin among the highest-priority ready
 * tasks). No task code ever runs: the task functions exist so that their addresses, stored at
 * each task's top of stack, lead "jump to source" to a line.
 *
 * Build and run (done by the stubs bundle at run time):
 *     gcc -g -O0 -no-pie -o board board.c
 * -no-pie is needed for two reads that use 32 bits only: the task function address is read as
 * "(unsigned int)*0x<pxTopOfStack>" and the .eod reads pxCurrentTCB as a DWORD. A PIE binary
 * still works for everything else.
 *
 * Reset: the C runtime calls main(), which calls Reset_Handler() at once, as a reset vector
 * would. A debugger that stops at "*Reset_Handler" sees pc equal to the value of *Reset_Vector
 * (and of *Reset_Handler), with the kernel not yet initialised (pxCurrentTCB == NULL).
 * After Reset_Handler has built the state, vTaskStartScheduler() loops forever: each pass calls
 * xTaskIncrementTick() and vTaskSwitchContext() (good places for breakpoints) and sleeps 10 ms.
 *
 * The application state (what the FreeRTOS tabs should show):
 *   Tasks (name, base/actual priority, state, event, stack words, used bytes):
 *     IDLE        0/0 READY                    -             128 words  128 of  512 bytes
 *     LedTask     2/2 READY/RUNNING (rotates)  -             256 words  400 of 1024 bytes
 *     CommTask    1/2 READY/RUNNING (rotates)  holds I2CMutex 256 words 640 of 1024 bytes
 *     RxTask      3/3 BLOCKED (delayed list 1) RxQueue (Rx)   128 words 440 of  512 bytes (>80 %)
 *     SensorTask  2/2 BLOCKED (delayed list 1) I2CMutex (Rx)  128 words 192 of  512 bytes
 *     LogTask     1/1 BLOCKED (delayed list 1) - (vTaskDelay) 160 words 288 of  640 bytes
 *     Tmr Svc     4/4 BLOCKED (delayed list 1) TmrQ (Rx)      256 words 352 of 1024 bytes
 *     TxTask      1/1 BLOCKED (delayed list 2) TxQueue (Tx)   192 words 256 of  768 bytes
 *     MonTask     1/1 SUSPENDED                -              128 words 512 of  512 bytes (full)
 *   Queue registry (8 slots, 6 used, slots 6 and 7 empty):
 *     TmrQ      Queue      length 10, item size 32 (sizeof(DaemonTaskMessage_t) on LP64), 0 waiting,
 *                          Rx: Tmr Svc
 *     RxQueue   Queue      length  8, item size  4, 0 waiting, Rx: RxTask
 *     TxQueue   Queue      length  4, item size 16, 4 waiting (full), Tx: TxTask
 *     BinSem    Semaphore  (binary)   length 1, item size 0, 0 waiting
 *     CountSem  Semaphore  (counting) length 5, item size 0, 3 waiting
 *     I2CMutex  Mutex      length 1, item size 0, 0 waiting, holder CommTask, Rx: SensorTask
 *   Run time: every tick (10 ms) adds 1000 units: 550 to CommTask or 450 to LedTask when
 *   running, 100 to RxTask and Tmr Svc in turn, the rest to IDLE (about IDLE 40 %, CommTask
 *   27.5 %, LedTask 22.5 %, RxTask 5 %, Tmr Svc 5 %).
 *   Timers (name, period in ticks, auto reload, callback, ID), active lists:
 *     LedBlink   500  on  vLedBlinkCallback  1       xActiveTimerList1
 *     Watchdog  1000  on  vWatchdogCallback  0x0     xActiveTimerList1
 *     Timeout   3000  off vTimeoutCallback   &ulTimeoutContext  xActiveTimerList1
 *     Heartbeat 10000 on  vHeartbeatCallback 4       xActiveTimerList2
 */

#define _POSIX_C_SOURCE 199309L

#include <stddef.h>
#include <stdint.h>
#include <string.h>
#include <time.h>

/* ------------------------------------------------------------------------------------------ */
/* FreeRTOSConfig.h / portmacro.h                                                              */
/* ------------------------------------------------------------------------------------------ */

#define configMAX_PRIORITIES                  5
#define configMAX_TASK_NAME_LEN               16
#define configQUEUE_REGISTRY_SIZE             8
#define configTIMER_QUEUE_LENGTH              10
#define configTIMER_TASK_PRIORITY             ( configMAX_PRIORITIES - 1 )
#define configTASK_NOTIFICATION_ARRAY_ENTRIES 1
#define configRUN_TIME_COUNTER_TYPE           uint32_t
#define configLIST_VOLATILE

typedef uint32_t StackType_t;
typedef long BaseType_t;
typedef unsigned long UBaseType_t;
typedef uint32_t TickType_t;

#define pdFALSE ( ( BaseType_t ) 0 )
#define pdTRUE  ( ( BaseType_t ) 1 )
#define portMAX_DELAY ( ( TickType_t ) 0xffffffffUL )

/* ------------------------------------------------------------------------------------------ */
/* list.h                                                                                      */
/* ------------------------------------------------------------------------------------------ */

struct xLIST;

struct xLIST_ITEM
{
    configLIST_VOLATILE TickType_t xItemValue;
    struct xLIST_ITEM * configLIST_VOLATILE pxNext;
    struct xLIST_ITEM * configLIST_VOLATILE pxPrevious;
    void * pvOwner;
    struct xLIST * configLIST_VOLATILE pxContainer;
};
typedef struct xLIST_ITEM ListItem_t;

struct xMINI_LIST_ITEM
{
    configLIST_VOLATILE TickType_t xItemValue;
    struct xLIST_ITEM * configLIST_VOLATILE pxNext;
    struct xLIST_ITEM * configLIST_VOLATILE pxPrevious;
};
typedef struct xMINI_LIST_ITEM MiniListItem_t;

typedef struct xLIST
{
    volatile UBaseType_t uxNumberOfItems;
    ListItem_t * configLIST_VOLATILE pxIndex;
    MiniListItem_t xListEnd;
} List_t;

/* ------------------------------------------------------------------------------------------ */
/* tasks.c                                                                                     */
/* ------------------------------------------------------------------------------------------ */

typedef struct tskTaskControlBlock
{
    volatile StackType_t * pxTopOfStack;
    ListItem_t xStateListItem;
    ListItem_t xEventListItem;
    UBaseType_t uxPriority;
    StackType_t * pxStack;
    char pcTaskName[ configMAX_TASK_NAME_LEN ];
    StackType_t * pxEndOfStack;
    UBaseType_t uxTCBNumber;
    UBaseType_t uxTaskNumber;
    UBaseType_t uxBasePriority;
    UBaseType_t uxMutexesHeld;
    configRUN_TIME_COUNTER_TYPE ulRunTimeCounter;
    volatile uint32_t ulNotifiedValue[ configTASK_NOTIFICATION_ARRAY_ENTRIES ];
    volatile uint8_t ucNotifyState[ configTASK_NOTIFICATION_ARRAY_ENTRIES ];
    uint8_t ucStaticallyAllocated;
    uint8_t ucDelayAborted;
} tskTCB;
typedef tskTCB TCB_t;

typedef struct tskTaskControlBlock * TaskHandle_t;
typedef void (* TaskFunction_t)( void * );

TCB_t * volatile pxCurrentTCB = NULL;

static List_t pxReadyTasksLists[ configMAX_PRIORITIES ];
static List_t xDelayedTaskList1;
static List_t xDelayedTaskList2;
static List_t * volatile pxDelayedTaskList;
static List_t * volatile pxOverflowDelayedTaskList;
static List_t xPendingReadyList;
static List_t xTasksWaitingTermination;
static List_t xSuspendedTaskList;

static volatile UBaseType_t uxDeletedTasksWaitingCleanUp = 0U;
static volatile UBaseType_t uxCurrentNumberOfTasks = 0U;
static volatile TickType_t xTickCount = 0U;
static volatile UBaseType_t uxTopReadyPriority = 0U;
static volatile BaseType_t xSchedulerRunning = pdFALSE;
static volatile BaseType_t xNumOfOverflows = 0;
static UBaseType_t uxTaskNumber = 0U;
static volatile TickType_t xNextTaskUnblockTime = 0U;
static TaskHandle_t xIdleTaskHandle = NULL;
static volatile UBaseType_t uxSchedulerSuspended = 0U;
static configRUN_TIME_COUNTER_TYPE ulTaskSwitchedInTime = 0UL;
static volatile configRUN_TIME_COUNTER_TYPE ulTotalRunTime = 0UL;

/* ------------------------------------------------------------------------------------------ */
/* queue.c                                                                                     */
/* ------------------------------------------------------------------------------------------ */

#define queueQUEUE_TYPE_BASE               ( ( uint8_t ) 0U )
#define queueQUEUE_TYPE_MUTEX              ( ( uint8_t ) 1U )
#define queueQUEUE_TYPE_COUNTING_SEMAPHORE ( ( uint8_t ) 2U )
#define queueQUEUE_TYPE_BINARY_SEMAPHORE   ( ( uint8_t ) 3U )
#define queueUNLOCKED                      ( ( int8_t ) -1 )

typedef struct QueuePointers
{
    int8_t * pcTail;
    int8_t * pcReadFrom;
} QueuePointers_t;

typedef struct SemaphoreData
{
    TaskHandle_t xMutexHolder;
    UBaseType_t uxRecursiveCallCount;
} SemaphoreData_t;

typedef struct QueueDefinition
{
    int8_t * pcHead;
    int8_t * pcWriteTo;
    union
    {
        QueuePointers_t xQueue;
        SemaphoreData_t xSemaphore;
    } u;
    List_t xTasksWaitingToSend;
    List_t xTasksWaitingToReceive;
    volatile UBaseType_t uxMessagesWaiting;
    UBaseType_t uxLength;
    UBaseType_t uxItemSize;
    volatile int8_t cRxLock;
    volatile int8_t cTxLock;
    uint8_t ucStaticallyAllocated;
    UBaseType_t uxQueueNumber;
    uint8_t ucQueueType;
} xQUEUE;
typedef xQUEUE Queue_t;

typedef struct QueueDefinition * QueueHandle_t;

typedef struct QUEUE_REGISTRY_ITEM
{
    const char * pcQueueName;
    QueueHandle_t xHandle;
} xQueueRegistryItem;
typedef xQueueRegistryItem QueueRegistryItem_t;

QueueRegistryItem_t xQueueRegistry[ configQUEUE_REGISTRY_SIZE ];

/* ------------------------------------------------------------------------------------------ */
/* timers.c                                                                                    */
/* ------------------------------------------------------------------------------------------ */

#define tmrSTATUS_IS_ACTIVE                  ( 0x01U )
#define tmrSTATUS_IS_STATICALLY_ALLOCATED    ( 0x02U )
#define tmrSTATUS_IS_AUTORELOAD              ( 0x04U )

struct tmrTimerControl;
typedef struct tmrTimerControl * TimerHandle_t;
typedef void (* TimerCallbackFunction_t)( TimerHandle_t xTimer );
typedef void (* PendedFunction_t)( void * pvParameter1, uint32_t ulParameter2 );

typedef struct tmrTimerControl
{
    const char * pcTimerName;
    ListItem_t xTimerListItem;
    TickType_t xTimerPeriodInTicks;
    void * pvTimerID;
    TimerCallbackFunction_t pxCallbackFunction;
    UBaseType_t uxTimerNumber;
    uint8_t ucStatus;
} xTIMER;
typedef xTIMER Timer_t;

typedef struct tmrTimerParameters
{
    TickType_t xMessageValue;
    Timer_t * pxTimer;
} TimerParameter_t;

typedef struct tmrCallbackParameters
{
    PendedFunction_t pxCallbackFunction;
    void * pvParameter1;
    uint32_t ulParameter2;
} CallbackParameters_t;

typedef struct tmrTimerQueueMessage
{
    BaseType_t xMessageID;
    union
    {
        TimerParameter_t xTimerParameters;
        CallbackParameters_t xCallbackParameters;
    } u;
} DaemonTaskMessage_t;

static List_t xActiveTimerList1;
static List_t xActiveTimerList2;
static List_t * pxCurrentTimerList;
static List_t * pxOverflowTimerList;
static QueueHandle_t xTimerQueue = NULL;
static TaskHandle_t xTimerTaskHandle = NULL;

/* ------------------------------------------------------------------------------------------ */
/* Kernel helpers, shaped like list.c / tasks.c / queue.c                                      */
/* ------------------------------------------------------------------------------------------ */

static void vListInitialise( List_t * const pxList )
{
    pxList->pxIndex = ( ListItem_t * ) &( pxList->xListEnd );
    pxList->xListEnd.xItemValue = portMAX_DELAY;
    pxList->xListEnd.pxNext = ( ListItem_t * ) &( pxList->xListEnd );
    pxList->xListEnd.pxPrevious = ( ListItem_t * ) &( pxList->xListEnd );
    pxList->uxNumberOfItems = ( UBaseType_t ) 0U;
}

static void vListInitialiseItem( ListItem_t * const pxItem )
{
    pxItem->pxContainer = NULL;
}

static void vListInsertEnd( List_t * const pxList, ListItem_t * const pxNewListItem )
{
    ListItem_t * const pxIndex = pxList->pxIndex;

    pxNewListItem->pxNext = pxIndex;
    pxNewListItem->pxPrevious = pxIndex->pxPrevious;
    pxIndex->pxPrevious->pxNext = pxNewListItem;
    pxIndex->pxPrevious = pxNewListItem;
    pxNewListItem->pxContainer = pxList;
    ( pxList->uxNumberOfItems )++;
}

static void vListInsert( List_t * const pxList, ListItem_t * const pxNewListItem )
{
    ListItem_t * pxIterator;
    const TickType_t xValueOfInsertion = pxNewListItem->xItemValue;

    if( xValueOfInsertion == portMAX_DELAY )
    {
        pxIterator = pxList->xListEnd.pxPrevious;
    }
    else
    {
        for( pxIterator = ( ListItem_t * ) &( pxList->xListEnd );
             pxIterator->pxNext->xItemValue <= xValueOfInsertion;
             pxIterator = pxIterator->pxNext )
        {
        }
    }

    pxNewListItem->pxNext = pxIterator->pxNext;
    pxNewListItem->pxNext->pxPrevious = pxNewListItem;
    pxNewListItem->pxPrevious = pxIterator;
    pxIterator->pxNext = pxNewListItem;
    pxNewListItem->pxContainer = pxList;
    ( pxList->uxNumberOfItems )++;
}

static void prvInitialiseTaskLists( void )
{
    UBaseType_t uxPriority;

    for( uxPriority = ( UBaseType_t ) 0U; uxPriority < ( UBaseType_t ) configMAX_PRIORITIES; uxPriority++ )
    {
        vListInitialise( &( pxReadyTasksLists[ uxPriority ] ) );
    }

    vListInitialise( &xDelayedTaskList1 );
    vListInitialise( &xDelayedTaskList2 );
    vListInitialise( &xPendingReadyList );
    vListInitialise( &xTasksWaitingTermination );
    vListInitialise( &xSuspendedTaskList );

    pxDelayedTaskList = &xDelayedTaskList1;
    pxOverflowDelayedTaskList = &xDelayedTaskList2;
}

/* Stack fill byte used by FreeRTOS (tskSTACK_FILL_BYTE). */
#define tskSTACK_FILL_BYTE ( 0xa5U )

/* Byte offsets from pxTopOfStack at which the task function address is stored: 0 for an
 * unknown device series, 64 / 72 / 88 for the three series the plug-in knows. */
static const size_t uxFunctionWordOffsets[] = { 0U, 64U / sizeof( StackType_t ),
                                                72U / sizeof( StackType_t ), 88U / sizeof( StackType_t ) };

/*
 * Creates a task the way xTaskCreateStatic does, then paints the stack as if the task had run:
 * the top uxUsedWords words were used at some time (high-water mark), the task's saved context
 * starts uxTopWords words below the end (pxTopOfStack), and the task function address sits at
 * pxTopOfStack (+64, +72, +88 bytes too).
 */
static TCB_t * prvCreateTask( TCB_t * pxNewTCB,
                              TaskFunction_t pxTaskCode,
                              const char * const pcName,
                              StackType_t * const puxStackBuffer,
                              const size_t uxStackDepth,
                              const size_t uxUsedWords,
                              const size_t uxTopWords,
                              UBaseType_t uxPriority )
{
    size_t x;
    const uint32_t ulFunction = ( uint32_t ) ( uintptr_t ) pxTaskCode;

    memset( pxNewTCB, 0, sizeof( TCB_t ) );
    pxNewTCB->pxStack = puxStackBuffer;
    memset( puxStackBuffer, ( int ) tskSTACK_FILL_BYTE, uxStackDepth * sizeof( StackType_t ) );

    /* Stack grows down: the end of stack is the last word of the buffer. */
    pxNewTCB->pxEndOfStack = &( puxStackBuffer[ uxStackDepth - 1U ] );

    for( x = uxStackDepth - uxUsedWords; x < uxStackDepth; x++ )
    {
        /* No byte of this pattern is 0xA5 in the lowest byte. */
        puxStackBuffer[ x ] = ( StackType_t ) ( 0x11U | ( ( uint32_t ) x << 8 ) );
    }

    pxNewTCB->pxTopOfStack = &( puxStackBuffer[ uxStackDepth - uxTopWords ] );

    for( x = 0U; x < sizeof( uxFunctionWordOffsets ) / sizeof( uxFunctionWordOffsets[ 0 ] ); x++ )
    {
        pxNewTCB->pxTopOfStack[ uxFunctionWordOffsets[ x ] ] = ( StackType_t ) ulFunction;
    }

    strncpy( pxNewTCB->pcTaskName, pcName, configMAX_TASK_NAME_LEN - 1 );
    pxNewTCB->pcTaskName[ configMAX_TASK_NAME_LEN - 1 ] = '\0';

    pxNewTCB->uxPriority = uxPriority;
    pxNewTCB->uxBasePriority = uxPriority;
    pxNewTCB->uxMutexesHeld = 0U;

    vListInitialiseItem( &( pxNewTCB->xStateListItem ) );
    vListInitialiseItem( &( pxNewTCB->xEventListItem ) );
    pxNewTCB->xStateListItem.pvOwner = pxNewTCB;
    pxNewTCB->xEventListItem.xItemValue = ( TickType_t ) configMAX_PRIORITIES - ( TickType_t ) uxPriority;
    pxNewTCB->xEventListItem.pvOwner = pxNewTCB;
    pxNewTCB->ucStaticallyAllocated = 2U;

    uxCurrentNumberOfTasks++;
    uxTaskNumber++;
    pxNewTCB->uxTCBNumber = uxTaskNumber;

    return pxNewTCB;
}

static void prvAddTaskToReadyList( TCB_t * pxTCB )
{
    if( pxTCB->uxPriority > uxTopReadyPriority )
    {
        uxTopReadyPriority = pxTCB->uxPriority;
    }

    vListInsertEnd( &( pxReadyTasksLists[ pxTCB->uxPriority ] ), &( pxTCB->xStateListItem ) );
}

static void prvAddTaskToDelayedList( TCB_t * pxTCB, List_t * pxList, TickType_t xTimeToWake )
{
    pxTCB->xStateListItem.xItemValue = xTimeToWake;
    vListInsert( pxList, &( pxTCB->xStateListItem ) );
}

static void prvInitialiseQueue( Queue_t * pxQueue,
                                UBaseType_t uxLength,
                                UBaseType_t uxItemSize,
                                uint8_t * pucStorage,
                                uint8_t ucQueueType )
{
    memset( pxQueue, 0, sizeof( Queue_t ) );

    if( uxItemSize == ( UBaseType_t ) 0 )
    {
        /* No storage: pcHead points at the queue itself (a mutex overwrites it with NULL). */
        pxQueue->pcHead = ( int8_t * ) pxQueue;
    }
    else
    {
        pxQueue->pcHead = ( int8_t * ) pucStorage;
    }

    pxQueue->uxLength = uxLength;
    pxQueue->uxItemSize = uxItemSize;
    pxQueue->u.xQueue.pcTail = pxQueue->pcHead + ( uxLength * uxItemSize );
    pxQueue->uxMessagesWaiting = ( UBaseType_t ) 0U;
    pxQueue->pcWriteTo = pxQueue->pcHead;
    pxQueue->u.xQueue.pcReadFrom = pxQueue->pcHead + ( ( uxLength - 1U ) * uxItemSize );
    pxQueue->cRxLock = queueUNLOCKED;
    pxQueue->cTxLock = queueUNLOCKED;
    pxQueue->ucStaticallyAllocated = pdTRUE;
    pxQueue->ucQueueType = ucQueueType;
    vListInitialise( &( pxQueue->xTasksWaitingToSend ) );
    vListInitialise( &( pxQueue->xTasksWaitingToReceive ) );
}

/* Stores uxCount items, the way xQueueSend would (copy, advance pcWriteTo). */
static void prvQueueFill( Queue_t * pxQueue, const void * pvItems, UBaseType_t uxCount )
{
    UBaseType_t x;

    for( x = 0U; x < uxCount; x++ )
    {
        if( pxQueue->uxItemSize != ( UBaseType_t ) 0 )
        {
            memcpy( pxQueue->pcWriteTo, ( const uint8_t * ) pvItems + ( x * pxQueue->uxItemSize ),
                    ( size_t ) pxQueue->uxItemSize );
            pxQueue->pcWriteTo += pxQueue->uxItemSize;

            if( pxQueue->pcWriteTo >= pxQueue->u.xQueue.pcTail )
            {
                pxQueue->pcWriteTo = pxQueue->pcHead;
            }
        }

        pxQueue->uxMessagesWaiting++;
    }
}

static void vQueueAddToRegistry( QueueHandle_t xQueue, const char * pcQueueName )
{
    UBaseType_t ux;

    for( ux = ( UBaseType_t ) 0U; ux < ( UBaseType_t ) configQUEUE_REGISTRY_SIZE; ux++ )
    {
        if( xQueueRegistry[ ux ].pcQueueName == NULL )
        {
            xQueueRegistry[ ux ].pcQueueName = pcQueueName;
            xQueueRegistry[ ux ].xHandle = xQueue;
            break;
        }
    }
}

static void prvInitialiseTimer( Timer_t * pxTimer,
                                const char * pcTimerName,
                                TickType_t xPeriod,
                                BaseType_t xAutoReload,
                                void * pvTimerID,
                                TimerCallbackFunction_t pxCallback,
                                UBaseType_t uxTimerNumber )
{
    memset( pxTimer, 0, sizeof( Timer_t ) );
    pxTimer->pcTimerName = pcTimerName;
    pxTimer->xTimerPeriodInTicks = xPeriod;
    pxTimer->pvTimerID = pvTimerID;
    pxTimer->pxCallbackFunction = pxCallback;
    pxTimer->uxTimerNumber = uxTimerNumber;
    pxTimer->ucStatus = ( uint8_t ) tmrSTATUS_IS_STATICALLY_ALLOCATED;

    if( xAutoReload != pdFALSE )
    {
        pxTimer->ucStatus |= ( uint8_t ) tmrSTATUS_IS_AUTORELOAD;
    }

    vListInitialiseItem( &( pxTimer->xTimerListItem ) );
    pxTimer->xTimerListItem.pvOwner = pxTimer;
}

static void prvStartTimer( Timer_t * pxTimer, List_t * pxList, TickType_t xExpiryTime )
{
    pxTimer->ucStatus |= ( uint8_t ) tmrSTATUS_IS_ACTIVE;
    pxTimer->xTimerListItem.xItemValue = xExpiryTime;
    vListInsert( pxList, &( pxTimer->xTimerListItem ) );
}

/* ------------------------------------------------------------------------------------------ */
/* The application: task functions and timer callbacks (never run; their addresses are data)   */
/* ------------------------------------------------------------------------------------------ */

void prvIdleTask( void * pvParameters );
void prvTimerTask( void * pvParameters );
void vLedTask( void * pvParameters );
void vCommTask( void * pvParameters );
void vRxTask( void * pvParameters );
void vTxTask( void * pvParameters );
void vSensorTask( void * pvParameters );
void vLogTask( void * pvParameters );
void vMonTask( void * pvParameters );
void vLedBlinkCallback( TimerHandle_t xTimer );
void vWatchdogCallback( TimerHandle_t xTimer );
void vTimeoutCallback( TimerHandle_t xTimer );
void vHeartbeatCallback( TimerHandle_t xTimer );
BaseType_t xTaskIncrementTick( void );
void vTaskSwitchContext( void );
void vTaskStartScheduler( void );
void SystemInit( void );

volatile uint32_t ulLedState = 0U;
volatile uint32_t ulCommFrames = 0U;
volatile uint32_t ulRxCount = 0U;
volatile uint32_t ulTxCount = 0U;
volatile uint32_t ulSensorValue = 0U;
volatile uint32_t ulLogLines = 0U;
volatile uint32_t ulMonChecks = 0U;
volatile uint32_t ulIdleCount = 0U;
volatile uint32_t ulTimerCommands = 0U;
uint32_t ulTimeoutContext = 0U;
volatile uint32_t ulHeartbeats = 0U;

void prvIdleTask( void * pvParameters )
{
    ( void ) pvParameters;

    for( ;; )
    {
        ulIdleCount++;
    }
}

void prvTimerTask( void * pvParameters )
{
    ( void ) pvParameters;

    for( ;; )
    {
        ulTimerCommands++;
    }
}

void vLedTask( void * pvParameters )
{
    ( void ) pvParameters;

    for( ;; )
    {
        ulLedState ^= 1U;
    }
}

void vCommTask( void * pvParameters )
{
    ( void ) pvParameters;

    for( ;; )
    {
        ulCommFrames++;
    }
}

void vRxTask( void * pvParameters )
{
    ( void ) pvParameters;

    for( ;; )
    {
        ulRxCount++;
    }
}

void vTxTask( void * pvParameters )
{
    ( void ) pvParameters;

    for( ;; )
    {
        ulTxCount++;
    }
}

void vSensorTask( void * pvParameters )
{
    ( void ) pvParameters;

    for( ;; )
    {
        ulSensorValue += 3U;
    }
}

void vLogTask( void * pvParameters )
{
    ( void ) pvParameters;

    for( ;; )
    {
        ulLogLines++;
    }
}

void vMonTask( void * pvParameters )
{
    ( void ) pvParameters;

    for( ;; )
    {
        ulMonChecks++;
    }
}

void vLedBlinkCallback( TimerHandle_t xTimer )
{
    ( void ) xTimer;
    ulLedState ^= 2U;
}

void vWatchdogCallback( TimerHandle_t xTimer )
{
    ( void ) xTimer;
    ulMonChecks++;
}

void vTimeoutCallback( TimerHandle_t xTimer )
{
    ( void ) xTimer;
    ulTimeoutContext++;
}

void vHeartbeatCallback( TimerHandle_t xTimer )
{
    ( void ) xTimer;
    ulHeartbeats++;
}

/* Task control blocks and stacks (static allocation). */
#define IDLE_STACK_WORDS     128U
#define LED_STACK_WORDS      256U
#define COMM_STACK_WORDS     256U
#define RX_STACK_WORDS       128U
#define TX_STACK_WORDS       192U
#define SENSOR_STACK_WORDS   128U
#define LOG_STACK_WORDS      160U
#define MON_STACK_WORDS      128U
#define TIMER_STACK_WORDS    256U

static TCB_t xIdleTaskTCB;
static TCB_t xTimerTaskTCB;
static TCB_t xLedTaskTCB;
static TCB_t xCommTaskTCB;
static TCB_t xRxTaskTCB;
static TCB_t xTxTaskTCB;
static TCB_t xSensorTaskTCB;
static TCB_t xLogTaskTCB;
static TCB_t xMonTaskTCB;

static StackType_t uxIdleTaskStack[ IDLE_STACK_WORDS ] __attribute__( ( aligned( 8 ) ) );
static StackType_t uxTimerTaskStack[ TIMER_STACK_WORDS ] __attribute__( ( aligned( 8 ) ) );
static StackType_t uxLedTaskStack[ LED_STACK_WORDS ] __attribute__( ( aligned( 8 ) ) );
static StackType_t uxCommTaskStack[ COMM_STACK_WORDS ] __attribute__( ( aligned( 8 ) ) );
static StackType_t uxRxTaskStack[ RX_STACK_WORDS ] __attribute__( ( aligned( 8 ) ) );
static StackType_t uxTxTaskStack[ TX_STACK_WORDS ] __attribute__( ( aligned( 8 ) ) );
static StackType_t uxSensorTaskStack[ SENSOR_STACK_WORDS ] __attribute__( ( aligned( 8 ) ) );
static StackType_t uxLogTaskStack[ LOG_STACK_WORDS ] __attribute__( ( aligned( 8 ) ) );
static StackType_t uxMonTaskStack[ MON_STACK_WORDS ] __attribute__( ( aligned( 8 ) ) );

/* Queues, semaphores, mutex and their storage. */
#define RX_QUEUE_LENGTH      8U
#define RX_QUEUE_ITEM_SIZE   4U
#define TX_QUEUE_LENGTH      4U
#define TX_QUEUE_ITEM_SIZE   16U
#define COUNT_SEM_MAX        5U
#define COUNT_SEM_INITIAL    3U

static Queue_t xTimerQueueBuffer;
static Queue_t xRxQueueBuffer;
static Queue_t xTxQueueBuffer;
static Queue_t xBinSemBuffer;
static Queue_t xCountSemBuffer;
static Queue_t xI2CMutexBuffer;

static uint8_t ucTimerQueueStorage[ configTIMER_QUEUE_LENGTH * sizeof( DaemonTaskMessage_t ) ];
static uint8_t ucRxQueueStorage[ RX_QUEUE_LENGTH * RX_QUEUE_ITEM_SIZE ];
static uint8_t ucTxQueueStorage[ TX_QUEUE_LENGTH * TX_QUEUE_ITEM_SIZE ];

QueueHandle_t xRxQueue = NULL;
QueueHandle_t xTxQueue = NULL;
QueueHandle_t xBinSem = NULL;
QueueHandle_t xCountSem = NULL;
QueueHandle_t xI2CMutex = NULL;

/* Software timers. */
static Timer_t xLedBlinkTimer;
static Timer_t xWatchdogTimer;
static Timer_t xTimeoutTimer;
static Timer_t xHeartbeatTimer;

TaskHandle_t xLedTaskHandle = NULL;
TaskHandle_t xCommTaskHandle = NULL;

/* ------------------------------------------------------------------------------------------ */
/* The same application seen by an ID-based kernel (read through an .eod definition's access   */
/* areas, not by the FreeRTOS path): control-block tables indexed by ID - 1, a pointer table,  */
/* the running task's ID and profile counters. Fixed data, set up before reset, except         */
/* ucGenericCurrentTaskId, which follows pxCurrentTCB.                                         */
/* ------------------------------------------------------------------------------------------ */

#define GENERIC_STATE_READY      1U
#define GENERIC_STATE_WAITING    4U
#define GENERIC_STATE_SUSPENDED  8U

/* Task control block, 56 bytes: name pointer +0, entry +8, priority +16 (byte), state +17 (byte),
 * ID of the semaphore waited for +18 (word), activations +20 (dword), stack start +24, stack end
 * +32 (its last byte), stack pointer +40, stack size +48 (dword), stack bytes used +52 (dword).
 * Pointers are read as dwords (the program is built -no-pie). The stack figures are those the
 * FreeRTOS tasks get in prvCreateApplication. */
typedef struct GenericTaskControlBlock
{
    const char * pcName;
    TaskFunction_t pxEntry;
    uint8_t ucPriority;
    uint8_t ucState;
    uint16_t usWaitSemaphoreId;
    uint32_t ulActivations;
    uint8_t * pucStackStart;
    uint8_t * pucStackEnd;
    StackType_t * pxStackPointer;
    uint32_t ulStackSize;
    uint32_t ulStackUsed;
} GenericTCB_t;

#define GENERIC_STACK( stack, topWords, usedWords )                                              \
    ( uint8_t * ) ( stack ), ( uint8_t * ) ( stack ) + sizeof( stack ) - 1U,                     \
    &( stack )[ sizeof( stack ) / sizeof( StackType_t ) - ( topWords ) ],                        \
    sizeof( stack ), ( usedWords ) * sizeof( StackType_t )

/* Task IDs 1 to 9. */
GenericTCB_t xGenericTaskTable[] =
{
    { "IDLE",       prvIdleTask,  0U, GENERIC_STATE_READY,     0U, 1U,     GENERIC_STACK( uxIdleTaskStack, 24U, 32U )    },
    { "Tmr Svc",    prvTimerTask, 4U, GENERIC_STATE_WAITING,   0U, 12U,    GENERIC_STACK( uxTimerTaskStack, 30U, 88U )   },
    { "LedTask",    vLedTask,     2U, GENERIC_STATE_READY,     0U, 70000U, GENERIC_STACK( uxLedTaskStack, 40U, 100U )    },
    { "CommTask",   vCommTask,    2U, GENERIC_STATE_READY,     0U, 65535U, GENERIC_STACK( uxCommTaskStack, 48U, 160U )   },
    { "RxTask",     vRxTask,      3U, GENERIC_STATE_WAITING,   0U, 300U,   GENERIC_STACK( uxRxTaskStack, 30U, 110U )     },
    { "TxTask",     vTxTask,      1U, GENERIC_STATE_WAITING,   0U, 41U,    GENERIC_STACK( uxTxTaskStack, 32U, 64U )      },
    { "SensorTask", vSensorTask,  2U, GENERIC_STATE_WAITING,   3U, 7U,     GENERIC_STACK( uxSensorTaskStack, 28U, 48U )  },
    { "LogTask",    vLogTask,     1U, GENERIC_STATE_WAITING,   0U, 5U,     GENERIC_STACK( uxLogTaskStack, 36U, 72U )     },
    { "MonTask",    vMonTask,     1U, GENERIC_STATE_SUSPENDED, 0U, 0U,     GENERIC_STACK( uxMonTaskStack, 26U, 128U )    }
};

/* Semaphore control block, 18 bytes: name +0 (characters), count +12 (word), maximum count +14
 * (word), ID of the first waiting task +16 (byte). */
typedef struct GenericSemaphoreControlBlock
{
    char acName[ 12 ];
    uint16_t usCount;
    uint16_t usMaxCount;
    uint8_t ucWaitingTaskId;
} GenericSCB_t;

GenericSCB_t xGenericBinSem = { "BinSem", 0U, 1U, 0U };
GenericSCB_t xGenericCountSem = { "CountSem", 3U, 5U, 0U };
GenericSCB_t xGenericI2CSem = { "I2CSem", 0U, 1U, 7U };

/* Semaphore IDs 1 to 4 through a pointer table; ID 4 is not created (NULL). */
GenericSCB_t * xGenericSemaphoreTable[] = { &xGenericBinSem, &xGenericCountSem, &xGenericI2CSem, NULL };

/* ID of the running task: 255 (the kernel itself) until the scheduler runs, then 3 (LedTask) or
 * 4 (CommTask). */
volatile uint8_t ucGenericCurrentTaskId = 255U;

/* Profile counters: a total per category and a count per task ID. */
uint32_t ulGenericDispatchTotal = 1000U;
uint32_t ulGenericDispatchCount[] = { 400U, 50U, 225U, 275U, 50U, 0U, 0U, 0U, 0U };
uint32_t ulGenericServiceCallTotal = 250U;
uint32_t ulGenericServiceCallCount[] = { 0U, 40U, 60U, 100U, 25U, 25U, 0U, 0U, 0U };

/* ------------------------------------------------------------------------------------------ */
/* The reset vector                                                                            */
/* ------------------------------------------------------------------------------------------ */

typedef void (* VectorHandler_t)( void );

void Reset_Handler( void );
void Default_Handler( void );

/* A small vector table; Reset_Vector points at its reset entry, so *Reset_Vector is the reset
 * handler's address, as on a board. */
VectorHandler_t const xVectorTable[] =
{
    Reset_Handler,
    Default_Handler,
    Default_Handler,
    Default_Handler
};

VectorHandler_t const * Reset_Vector = &xVectorTable[ 0 ];

void Default_Handler( void )
{
    for( ;; )
    {
    }
}

/* ------------------------------------------------------------------------------------------ */
/* Building the application state                                                              */
/* ------------------------------------------------------------------------------------------ */

static void prvCreateApplication( void )
{
    static const uint32_t ulTxItems[ TX_QUEUE_LENGTH ][ TX_QUEUE_ITEM_SIZE / sizeof( uint32_t ) ] =
    {
        { 0x10U, 0x11U, 0x12U, 0x13U },
        { 0x20U, 0x21U, 0x22U, 0x23U },
        { 0x30U, 0x31U, 0x32U, 0x33U },
        { 0x40U, 0x41U, 0x42U, 0x43U }
    };
    TCB_t * pxIdle;
    TCB_t * pxTimerTask;
    TCB_t * pxLed;
    TCB_t * pxComm;
    TCB_t * pxRx;
    TCB_t * pxTx;
    TCB_t * pxSensor;
    TCB_t * pxLog;
    TCB_t * pxMon;

    prvInitialiseTaskLists();

    vListInitialise( &xActiveTimerList1 );
    vListInitialise( &xActiveTimerList2 );
    pxCurrentTimerList = &xActiveTimerList1;
    pxOverflowTimerList = &xActiveTimerList2;

    /* Queues and semaphores, registered in creation order. */
    prvInitialiseQueue( &xTimerQueueBuffer, configTIMER_QUEUE_LENGTH, sizeof( DaemonTaskMessage_t ),
                        ucTimerQueueStorage, queueQUEUE_TYPE_BASE );
    xTimerQueue = &xTimerQueueBuffer;
    vQueueAddToRegistry( xTimerQueue, "TmrQ" );

    prvInitialiseQueue( &xRxQueueBuffer, RX_QUEUE_LENGTH, RX_QUEUE_ITEM_SIZE, ucRxQueueStorage,
                        queueQUEUE_TYPE_BASE );
    xRxQueue = &xRxQueueBuffer;
    vQueueAddToRegistry( xRxQueue, "RxQueue" );

    prvInitialiseQueue( &xTxQueueBuffer, TX_QUEUE_LENGTH, TX_QUEUE_ITEM_SIZE, ucTxQueueStorage,
                        queueQUEUE_TYPE_BASE );
    prvQueueFill( &xTxQueueBuffer, ulTxItems, TX_QUEUE_LENGTH );
    xTxQueue = &xTxQueueBuffer;
    vQueueAddToRegistry( xTxQueue, "TxQueue" );

    prvInitialiseQueue( &xBinSemBuffer, 1U, 0U, NULL, queueQUEUE_TYPE_BINARY_SEMAPHORE );
    xBinSem = &xBinSemBuffer;
    vQueueAddToRegistry( xBinSem, "BinSem" );

    prvInitialiseQueue( &xCountSemBuffer, COUNT_SEM_MAX, 0U, NULL, queueQUEUE_TYPE_COUNTING_SEMAPHORE );
    prvQueueFill( &xCountSemBuffer, NULL, COUNT_SEM_INITIAL );
    xCountSem = &xCountSemBuffer;
    vQueueAddToRegistry( xCountSem, "CountSem" );

    prvInitialiseQueue( &xI2CMutexBuffer, 1U, 0U, NULL, queueQUEUE_TYPE_MUTEX );
    xI2CMutexBuffer.pcHead = NULL; /* queueQUEUE_IS_MUTEX */
    xI2CMutexBuffer.u.xSemaphore.xMutexHolder = NULL;
    xI2CMutexBuffer.u.xSemaphore.uxRecursiveCallCount = 0U;
    xI2CMutexBuffer.uxMessagesWaiting = 1U;
    xI2CMutex = &xI2CMutexBuffer;
    vQueueAddToRegistry( xI2CMutex, "I2CMutex" );

    /* Tasks. */
    pxIdle = prvCreateTask( &xIdleTaskTCB, prvIdleTask, "IDLE", uxIdleTaskStack,
                            IDLE_STACK_WORDS, 32U, 24U, 0U );
    xIdleTaskHandle = pxIdle;

    pxTimerTask = prvCreateTask( &xTimerTaskTCB, prvTimerTask, "Tmr Svc", uxTimerTaskStack,
                                 TIMER_STACK_WORDS, 88U, 30U, configTIMER_TASK_PRIORITY );
    xTimerTaskHandle = pxTimerTask;

    pxLed = prvCreateTask( &xLedTaskTCB, vLedTask, "LedTask", uxLedTaskStack,
                           LED_STACK_WORDS, 100U, 40U, 2U );
    xLedTaskHandle = pxLed;

    pxComm = prvCreateTask( &xCommTaskTCB, vCommTask, "CommTask", uxCommTaskStack,
                            COMM_STACK_WORDS, 160U, 48U, 1U );
    xCommTaskHandle = pxComm;

    pxRx = prvCreateTask( &xRxTaskTCB, vRxTask, "RxTask", uxRxTaskStack,
                          RX_STACK_WORDS, 110U, 30U, 3U );

    pxTx = prvCreateTask( &xTxTaskTCB, vTxTask, "TxTask", uxTxTaskStack,
                          TX_STACK_WORDS, 64U, 32U, 1U );

    pxSensor = prvCreateTask( &xSensorTaskTCB, vSensorTask, "SensorTask", uxSensorTaskStack,
                              SENSOR_STACK_WORDS, 48U, 28U, 2U );

    pxLog = prvCreateTask( &xLogTaskTCB, vLogTask, "LogTask", uxLogTaskStack,
                           LOG_STACK_WORDS, 72U, 36U, 1U );

    pxMon = prvCreateTask( &xMonTaskTCB, vMonTask, "MonTask", uxMonTaskStack,
                           MON_STACK_WORDS, MON_STACK_WORDS, 26U, 1U );

    /* CommTask holds I2CMutex; SensorTask (priority 2) waits for it, so CommTask inherits
     * priority 2 (base 1). */
    xI2CMutexBuffer.u.xSemaphore.xMutexHolder = pxComm;
    xI2CMutexBuffer.uxMessagesWaiting = 0U;
    pxComm->uxMutexesHeld = 1U;
    pxComm->uxPriority = 2U;
    pxComm->xEventListItem.xItemValue = ( TickType_t ) configMAX_PRIORITIES - ( TickType_t ) pxComm->uxPriority;

    /* Ready tasks: IDLE at priority 0, LedTask and CommTask at priority 2 (round robin). */
    prvAddTaskToReadyList( pxIdle );
    prvAddTaskToReadyList( pxLed );
    prvAddTaskToReadyList( pxComm );

    /* Blocked tasks in the current delayed list, ordered by wake time. */
    prvAddTaskToDelayedList( pxRx, &xDelayedTaskList1, 200U );
    vListInsert( &( xRxQueueBuffer.xTasksWaitingToReceive ), &( pxRx->xEventListItem ) );

    prvAddTaskToDelayedList( pxSensor, &xDelayedTaskList1, 150U );
    vListInsert( &( xI2CMutexBuffer.xTasksWaitingToReceive ), &( pxSensor->xEventListItem ) );

    prvAddTaskToDelayedList( pxLog, &xDelayedTaskList1, 1000U );

    prvAddTaskToDelayedList( pxTimerTask, &xDelayedTaskList1, 500U );
    vListInsert( &( xTimerQueueBuffer.xTasksWaitingToReceive ), &( pxTimerTask->xEventListItem ) );

    /* TxTask waits to send to the full TxQueue; its wake time has wrapped, so it sits in the
     * overflow delayed list. */
    prvAddTaskToDelayedList( pxTx, &xDelayedTaskList2, 100U );
    vListInsert( &( xTxQueueBuffer.xTasksWaitingToSend ), &( pxTx->xEventListItem ) );

    /* MonTask is suspended (its stack is full: overflow). */
    vListInsertEnd( &xSuspendedTaskList, &( pxMon->xStateListItem ) );

    xNextTaskUnblockTime = xDelayedTaskList1.xListEnd.pxNext->xItemValue;

    /* Timers. */
    prvInitialiseTimer( &xLedBlinkTimer, "LedBlink", 500U, pdTRUE, ( void * ) 1, vLedBlinkCallback, 1U );
    prvInitialiseTimer( &xWatchdogTimer, "Watchdog", 1000U, pdTRUE, NULL, vWatchdogCallback, 2U );
    prvInitialiseTimer( &xTimeoutTimer, "Timeout", 3000U, pdFALSE, ( void * ) &ulTimeoutContext,
                        vTimeoutCallback, 3U );
    prvInitialiseTimer( &xHeartbeatTimer, "Heartbeat", 10000U, pdTRUE, ( void * ) 4, vHeartbeatCallback, 4U );

    prvStartTimer( &xLedBlinkTimer, &xActiveTimerList1, 500U );
    prvStartTimer( &xWatchdogTimer, &xActiveTimerList1, 1000U );
    prvStartTimer( &xTimeoutTimer, &xActiveTimerList1, 3000U );
    prvStartTimer( &xHeartbeatTimer, &xActiveTimerList2, 400U );

    pxCurrentTCB = pxLed;
    pxReadyTasksLists[ pxLed->uxPriority ].pxIndex = &( pxLed->xStateListItem );
}

/* ------------------------------------------------------------------------------------------ */
/* The scheduler loop                                                                          */
/* ------------------------------------------------------------------------------------------ */

/* Simulated high-resolution run-time counter (portGET_RUN_TIME_COUNTER_VALUE). */
static volatile configRUN_TIME_COUNTER_TYPE ulHighFrequencyTimerTicks = 0UL;

/* Run-time units per tick, and how they are shared out: the running task uses 550 (CommTask) or
 * 450 (LedTask), one briefly woken task 100 (RxTask and Tmr Svc in turn), IDLE the rest. Over
 * time: IDLE 40 %, CommTask 27.5 %, LedTask 22.5 %, RxTask 5 %, Tmr Svc 5 %, others 0. */
#define RUN_TIME_PER_TICK      1000U
#define RUN_TIME_COMM_TASK     550U
#define RUN_TIME_OTHER_TASK    450U
#define RUN_TIME_WOKEN         100U

BaseType_t xTaskIncrementTick( void )
{
    configRUN_TIME_COUNTER_TYPE ulUsed;

    xTickCount++;

    if( xTickCount == ( TickType_t ) 0U )
    {
        xNumOfOverflows++;
    }

    /* The running task, one briefly woken task and the idle task used this tick. */
    ulUsed = ( pxCurrentTCB == &xCommTaskTCB ) ? RUN_TIME_COMM_TASK : RUN_TIME_OTHER_TASK;
    pxCurrentTCB->ulRunTimeCounter += ulUsed;
    xIdleTaskTCB.ulRunTimeCounter += RUN_TIME_PER_TICK - ulUsed - RUN_TIME_WOKEN;

    if( ( xTickCount & 1U ) == 0U )
    {
        xRxTaskTCB.ulRunTimeCounter += RUN_TIME_WOKEN;
    }
    else
    {
        xTimerTaskTCB.ulRunTimeCounter += RUN_TIME_WOKEN;
    }

    ulHighFrequencyTimerTicks += RUN_TIME_PER_TICK;

    return pdTRUE;
}

void vTaskSwitchContext( void )
{
    List_t * const pxList = &( pxReadyTasksLists[ uxTopReadyPriority ] );

    ulTotalRunTime = ulHighFrequencyTimerTicks;
    ulTaskSwitchedInTime = ulTotalRunTime;

    /* listGET_OWNER_OF_NEXT_ENTRY: round robin among the top ready priority. */
    pxList->pxIndex = pxList->pxIndex->pxNext;

    if( ( void * ) pxList->pxIndex == ( void * ) &( pxList->xListEnd ) )
    {
        pxList->pxIndex = pxList->pxIndex->pxNext;
    }

    pxCurrentTCB = ( TCB_t * ) pxList->pxIndex->pvOwner;
    ucGenericCurrentTaskId = ( pxCurrentTCB == &xCommTaskTCB ) ? 4U : 3U;
}

void vTaskStartScheduler( void )
{
    const struct timespec xSleep = { 0, 10L * 1000L * 1000L };

    xSchedulerRunning = pdTRUE;
    xTickCount = 0U;
    uxSchedulerSuspended = 0U;
    uxDeletedTasksWaitingCleanUp = 0U;

    for( ;; )
    {
        if( xTaskIncrementTick() != pdFALSE )
        {
            vTaskSwitchContext();
        }

        nanosleep( &xSleep, NULL );
    }
}

/* ------------------------------------------------------------------------------------------ */
/* Reset                                                                                       */
/* ------------------------------------------------------------------------------------------ */

void SystemInit( void )
{
    pxCurrentTCB = NULL;
    xSchedulerRunning = pdFALSE;
}

void Reset_Handler( void )
{
    SystemInit();
    prvCreateApplication();
    vTaskStartScheduler();
}

int main( void )
{
    Reset_Handler();
    return 0;
}
